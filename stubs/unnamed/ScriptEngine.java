// Stand-in for Google Mobile Ads SDK internal script engine over a WebView.
package unnamed;

import android.webkit.WebView;

public class ScriptEngine {
    public WebView webView;
}
