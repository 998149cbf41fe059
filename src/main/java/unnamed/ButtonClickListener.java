package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.PeersMgmtAct;

/**
 * PeersMgmtAct buttons: 0 (ok_btn) closes the watch list with RESULT_OK so the caller rebuilds
 * its own list; 1 (add_btn) opens EditPeerAct for a new peer (no "pi"), request 9083.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PeersMgmtAct activity;
    public final int kind;

    public ButtonClickListener(PeersMgmtAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } else {
            activity.startActivityForResult(new Intent(activity, EditPeerAct.class), 9083);
        }
    }
}
