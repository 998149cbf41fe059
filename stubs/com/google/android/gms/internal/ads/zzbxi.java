// Stand-in for the Google Mobile Ads SDK obfuscated zzbxi (package-private in the published artifact), holding a Context in a.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbxi {
    public Context a;
}
