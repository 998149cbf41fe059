// Stand-in for Google Mobile Ads SDK internal queued engine event.
package unnamed;

public final class QueuedEvent {
    public final int kind;
    public final Object payload;

    public QueuedEvent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
