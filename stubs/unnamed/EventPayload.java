// Stand-in for Google Mobile Ads SDK internal event payload.
package unnamed;

public class EventPayload {
}
