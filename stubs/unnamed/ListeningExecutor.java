// Stand-in for Guava ListeningExecutorService (gaps.md L13, MultiFetchTask family).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
    Object submit(Callable task);
}
