package unnamed;

import android.view.View;

import gmin.app.personalradar.free.map.LocTrackerAct;

/**
 * Radar range buttons: kind 0 steps to the next wider range, kind 1 to the next narrower one,
 * stopping at the ends of the table; updateRangeDisplay stores the range and redraws.
 */
public final class RangeClickListener implements View.OnClickListener {
    public final LocTrackerAct activity;
    public final int kind;

    public RangeClickListener(LocTrackerAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            if (activity.zoomIdx < activity.RDR_ZOOM_meters.length - 1) {
                activity.zoomIdx++;
            }
        } else if (activity.zoomIdx > 0) {
            activity.zoomIdx--;
        }
        activity.updateRangeDisplay();
    }
}
