// Stand-in for ExoPlayer / ads internal object holding a lock.
package unnamed;

public class LockHolder {
    public final Object lock = new Object();
}
