// Stand-in for com.google.android.datatransport.runtime.SafeLoggingExecutor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final int kind;

    public ExecutorWrapper(Executor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // No exception catching, unlike SafeLoggingExecutor.
        delegate.execute(command);
    }
}
