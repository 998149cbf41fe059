package unnamed;

import android.content.Intent;
import android.view.View;

import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.ScanListAct;

/**
 * Opens the record of a ScanListAct list row: kind 0 a watch-list peer in EditPeerAct ("pi",
 * result 9091), kind 1 a POI in EditPOIAct ("pid", result 9092). ScanListAct rebuilds the list
 * when the editor returns RESULT_OK.
 */
public final class RowClickListener implements View.OnClickListener {
    public final ScanListAct activity;
    public final long recordId;
    public final int kind;

    public RowClickListener(ScanListAct activity, long recordId, int kind) {
        this.activity = activity;
        this.recordId = recordId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if (kind == 0) {
            intent = new Intent(activity.self, EditPeerAct.class);
            intent.putExtra("pi", recordId);
            intent.setAction(Intent.ACTION_PICK);
            activity.startActivityForResult(intent, 9091);
        } else {
            intent = new Intent(activity.self, EditPOIAct.class);
            intent.putExtra("pid", recordId);
            intent.setAction(Intent.ACTION_PICK);
            activity.startActivityForResult(intent, 9092);
        }
    }
}
