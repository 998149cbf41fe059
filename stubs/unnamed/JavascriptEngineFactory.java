// Stand-in for Google Mobile Ads SDK internal JavaScript engine factory.
package unnamed;

public class JavascriptEngineFactory {
    public void reportError(String where, Throwable error) {
    }

    public void onEngineFailed() {
    }
}
