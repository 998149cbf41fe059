// Stand-in for Guava CombinedFuture.CallableInterruptibleTask.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CombinedTask {
    public final CombinedFuture future;
    public final Callable callable;
    public final Executor executor;

    public CombinedTask(CombinedFuture future, Callable callable, Executor executor) {
        this.future = future;
        this.callable = callable;
        this.executor = executor;
    }
}
