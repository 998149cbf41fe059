// Stand-in for Google Mobile Ads SDK internal /requestReload handler; does nothing.
package unnamed;

public final class ReloadHandler {
    public ReloadHandler(EngineConfig config, JavascriptEngine engine, Event event) {
    }
}
