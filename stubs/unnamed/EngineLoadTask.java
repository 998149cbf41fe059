// Stand-in for Google Mobile Ads SDK internal engine load task; loads nothing.
package unnamed;

public final class EngineLoadTask implements Runnable {
    public EngineLoadTask(JavascriptEngine engine, String source, int kind) {
    }

    @Override
    public void run() {
    }
}
