// Stand-in for Google Mobile Ads SDK internal engine load timeout task; does nothing.
package unnamed;

import java.util.ArrayList;

public final class EngineTimeoutTask implements Runnable {
    public EngineTimeoutTask(EngineConfig config, JavascriptEngineFactory factory, JavascriptEngine engine,
            ArrayList events, long startTime, int kind) {
    }

    @Override
    public void run() {
    }
}
