// Stand-in for Google Mobile Ads SDK internal executors; run nothing.
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = new BackgroundExecutor();
}
