// Stand-in for androidx.work.impl.utils.SerialExecutorImpl.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SequentialExecutor {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Takes no lock, unlike androidx, which polls under lock.
     */
    public void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
