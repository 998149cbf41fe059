package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK entry point: initialize starts no SDK and reports
 * nothing, so no ad is ever loaded.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, Object listener) {
    }
}
