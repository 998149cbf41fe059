// Stand-in for Google Mobile Ads SDK internal service registry; INSTANCE and instance are the same object.
package unnamed;

import android.content.Context;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public static final AdServices instance = INSTANCE;
    public final Object uiUtils = new Object();
    public final Object clock = new Object();
    public final Errors errorReporter = new Errors();
    public final OfflineCache offlineCache = new OfflineCache();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final ContextHolder contextHolder = new ContextHolder();
    public final LinkOpener linkOpener = new LinkOpener();

    public static final class Errors {
        /**
         * Both methods drop the error here, where the SDK's reporter records it.
         */
        public void reportException(String where, Throwable error) {
        }

        public void logException(String where, Throwable error) {
        }
    }

    public static final class OfflineCache {
        /**
         * Always false, and store keeps nothing, unlike the SDK's offline cache.
         */
        public boolean contains(Context context, Object params, Object options) {
            return false;
        }

        public void store(Context context, Object params, Object options) {
        }
    }
}
