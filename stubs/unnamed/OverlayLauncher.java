// Stand-in for Google Mobile Ads SDK internal ad overlay launcher; launches nothing.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher {
    public static void launch(Context context, AdOverlayInfoParcel info, boolean flag, Object listener) {
    }
}
