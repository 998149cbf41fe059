// Stand-in for Google Mobile Ads SDK TaggingLibraryJsInterface; opens nothing.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class TaggingJsInterface {
    public WebView webView;
    public Context context;
    public ClickSignals clickSignals;
    public final ClickSignals signalAppender = new ClickSignals();
    public final UrlHandler urlHandler = new UrlHandler();

    public static final class UrlHandler {
        public void open(String url, Object a, Object b, Object c) {
        }
    }
}
