// Stand-in for Google Mobile Ads SDK internal executor; runs nothing.
package unnamed;

import java.util.concurrent.Executor;

public class AdExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
    }
}
