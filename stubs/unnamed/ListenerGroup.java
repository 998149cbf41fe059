// Stand-in for com.google.android.exoplayer2.util.ListenerSet.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerGroup {
    public IterationCallback iterationCallback;
    public final CopyOnWriteArraySet<ListenerEntry> listeners = new CopyOnWriteArraySet<>();
    public LoopHandler handlerHolder;

    /**
     * Empty, unlike ExoPlayer's event delivery.
     */
    public void flush() {
    }
}
