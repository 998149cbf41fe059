// Stand-in for Google Mobile Ads SDK internal link opener; opens nothing.
package unnamed;

import android.content.Context;

public class LinkOpener {
    public boolean isAvailable(Context context, Object linkData, Object extraData) {
        return false;
    }

    public void launch(Context context, Object linkData, Object extraData) {
    }
}
