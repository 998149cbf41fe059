// Stand-in for Google Mobile Ads SDK internal search/WebView page.
package unnamed;

import android.webkit.WebView;

public class RadarPage {
    public WebView webView;
    public final SearchParams searchParams = new SearchParams();

    public String getBaseUrl() {
        return "";
    }
}
