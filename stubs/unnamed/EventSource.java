// Stand-in for Google Mobile Ads SDK internal event source.
package unnamed;

public class EventSource {
}
