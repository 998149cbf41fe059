// Stand-in for com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent.
package unnamed;

public interface IterationCallback {
    void onIterationFinished(Object listener, FlagSnapshot flags);
}
