package unnamed;

import android.widget.CompoundButton;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.LocTrackerAct;

/** The tracker's "labels" check box: stores appCfg_drawPeerNames (1/0) and redraws the radar. */
public final class LabelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LocTrackerAct activity;
    public final int kind;

    public LabelToggleListener(LocTrackerAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.drawLabels = checked ? 1 : 0;
        AppDbSetup.updateConfigValue(activity, activity.getString(R.string.appCfg_drawPeerNames), "" + activity.drawLabels);
        activity.updateRangeDisplay();
    }
}
