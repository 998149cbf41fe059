// Stand-in for Google Mobile Ads SDK internal ad request parcel builder.
package unnamed;

import android.content.Context;

public final class AdRequestFactory {
    public static Object build(Context context, AdRequestData data) {
        return data;
    }
}
