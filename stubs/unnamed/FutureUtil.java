// Stand-in for Guava Futures.callAsync and Futures.immediateFailedFuture.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class FutureUtil {
    public static PendingResult callAsync(Callable callable, Executor executor) {
        // Returns the callable's value as is; Guava unwraps a returned future.
        Task task = new Task(callable);
        executor.execute(task);
        return task;
    }

    public static PendingResult failed(String message) {
        Task task = new Task(() -> {
            throw new IllegalStateException(message);
        });
        task.run();
        return task;
    }

    private static final class Task extends FutureTask implements PendingResult {
        Task(Callable callable) {
            super(callable);
        }
    }
}
