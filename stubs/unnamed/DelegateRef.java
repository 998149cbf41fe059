// Stand-in for a reference saved across a suspension point by SuspendContinuation.
package unnamed;

public interface DelegateRef {
}
