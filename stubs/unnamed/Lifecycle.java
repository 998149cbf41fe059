// Stand-in for com.google.android.datatransport.runtime.time.Clock.
package unnamed;

public interface Lifecycle {
    long getElapsedRealtime();
}
