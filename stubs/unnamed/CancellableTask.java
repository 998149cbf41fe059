// Stand-in for Google Mobile Ads SDK internal cancellable task.
package unnamed;

public class CancellableTask {
    public boolean isCancelled() {
        return false;
    }
}
