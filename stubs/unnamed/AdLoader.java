package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner request (AdRequest + AdView.loadAd): loads nothing, so the
 * banner stays empty.
 */
public class AdLoader {

    public static void loadAd(Context context, BannerView adView, Boolean nonPersonalized) {
    }

    // UiTask kind 3 (the UMP loader instance): its ready flag, cache, clock, task source and reload.
    public boolean loading;
    public final java.util.concurrent.atomic.AtomicReference<CacheEntry2> cache = new java.util.concurrent.atomic.AtomicReference<>();
    public Object clock = new Object();
    public Object taskSource;
    public java.util.concurrent.Executor executor;

    public boolean isReady() {
        return false;
    }

    public void reload() {
    }
}
