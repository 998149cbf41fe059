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

    // no ad is ever loaded, so the banner takes no room
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
