// Stand-in for Guava MoreExecutors.directExecutor.
package unnamed;

import java.util.concurrent.Executor;

public enum DirectRunner implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
