// Stand-in for Google Mobile Ads SDK / GMS incoming message.
package unnamed;

public class IncomingMessage {
}
