// Stand-in for Google Mobile Ads SDK internal service registry holding the intent launcher (alias of AdServices); launches nothing.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();
    public final Launcher launcher = new Launcher();

    public static final class Launcher {
        public int openDeepLink(Context context, Uri uri, Bundle extras) {
            return 6;
        }

        public void launchWithReferrer(Context context, Intent intent, ReferrerInfo referrer, String appTag) {
        }

        public void launch(Context context, Intent intent) {
        }

        public void addCustomTabsExtras(Context context, Intent intent) {
        }
    }
}
