// Stand-in for Google Mobile Ads SDK internal background executor; runs nothing.
package unnamed;

import java.util.concurrent.Executor;

public class BackgroundExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
    }
}
