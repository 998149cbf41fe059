package unnamed;

import android.view.View;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;

/**
 * The share button of a ScanListAct POI row: opens the e-mail / SMS popup, whose choice
 * MessageDispatcher 5 turns into the location text and the contacts picker.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ScanListAct activity;
    public final DbRecord record;

    public ShareClickListener(ScanListAct activity, DbRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        String name = record.values.getAsString(activity.getString(R.string.tc_poi_name));
        ThemeUtils.showShareMenu(activity, view, name == null ? "" : name,
                new MessageDispatcher(5, new ColorButtonListener(1, activity, record)));
    }
}
