// Stand-in for Google Mobile Ads SDK internal ad web-view factory; creates nothing.
package unnamed;

import android.content.Context;

public final class WebViewFactory {
    public static AdController create(Context context, ViewSize size, String html, boolean a, boolean b,
            Object c, Object d, SdkVersionInfo versionInfo, Object e, Object f, EngineOptions options, Object g,
            Object h, Object i, Object j, Object k) {
        return null;
    }
}
