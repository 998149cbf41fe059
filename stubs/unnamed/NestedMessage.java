// Stand-in for Google Mobile Ads SDK internal request message.
package unnamed;

public class NestedMessage {
}
