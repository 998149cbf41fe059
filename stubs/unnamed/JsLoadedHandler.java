// Stand-in for Google Mobile Ads SDK internal /jsLoaded handler; does nothing.
package unnamed;

public final class JsLoadedHandler {
    public JsLoadedHandler(EngineConfig config, long startTime, JavascriptEngineFactory factory, JavascriptEngine engine) {
    }
}
