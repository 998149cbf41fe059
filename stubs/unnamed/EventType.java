// Stand-in for Google Mobile Ads SDK internal event type.
package unnamed;

public class EventType {
}
