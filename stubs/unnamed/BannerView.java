package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner AdView: an empty view that keeps its ad unit id and shows
 * nothing.
 */
public final class BannerView extends View {
    public String adUnitId;

    public BannerView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
