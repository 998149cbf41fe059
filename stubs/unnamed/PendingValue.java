// Stand-in for Guava ListenableFuture (addListener).
package unnamed;

import java.util.concurrent.Executor;

public class PendingValue {
    public void addListener(Runnable listener, Executor executor) {
    }
}
