// Stand-in for the Google Mobile Ads SDK AdOverlayInfoParcel (its used members are not public in the published artifact).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
