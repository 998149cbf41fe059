// Stand-in for ExoPlayer's pending-flush counter.
package unnamed;

public class FlushTracker {
    public final Object lock = new Object();
    public boolean shutdown;
    public long pendingFlushes;
    public IllegalStateException error;

    public void onFlushDone() {
    }
}
