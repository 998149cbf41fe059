// Stand-in for Google Mobile Ads SDK internal JavaScript engine; loads nothing.
package unnamed;

public class JavascriptEngine {
    public AdController webView;

    public void registerHandler(String path, Object handler) {
    }

    public static void runOnUi(Runnable task) {
    }
}
