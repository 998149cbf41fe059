// Stand-in for Google Mobile Ads SDK internal event task.
package unnamed;

public final class EventTask {
    public EventTask(EventRecord record, EventSource source) {
    }
}
