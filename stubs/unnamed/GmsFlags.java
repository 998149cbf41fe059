// Stand-in for Google Mobile Ads SDK internal flag keys used by the engine loader and intent launcher.
package unnamed;

import android.content.Context;

public final class GmsFlags {
    public static final Flag DYNAMITE_CLEARCUT = new Flag();
    public static final Flag REPORT_ENGINE_CREATION = new Flag();
    public static final Flag REPORT_ENGINE_EXCEPTION = new Flag();
    public static final Flag ENGINE_LOAD_TIMEOUT_MS = new Flag();
    public static final Flag LAUNCH_WITH_REFERRER = new Flag();
    public static final Flag CUSTOM_TABS_OPT_OUT = new Flag();
    public static final Flag CUSTOM_TABS_EXTRAS = new Flag();

    public static void init(Context context) {
    }
}
