// Stand-in for Google Mobile Ads SDK internal event-queue entry.
package unnamed;

public final class QueueEntry {
    public final Object event;

    public QueueEntry(Object event) {
        this.event = event;
    }
}
