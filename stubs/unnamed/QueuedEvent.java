// Stand-in for Google Mobile Ads SDK internal queued engine event.
package unnamed;

public final class QueuedEvent {
    public QueuedEvent(int kind, Object payload) {
    }
}
