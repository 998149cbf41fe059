// Stand-in for Guava ListeningExecutorService.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
    /**
     * Guava returns ListenableFuture.
     */
    Object submit(Callable task);
}
