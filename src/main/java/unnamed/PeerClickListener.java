/*
 * Launches the peer editor from a click, passing the peer id fixed at construction as an intent
 * extra, so the hosting activity receives the editor's outcome through its result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.PeersMgmtAct;

/** A peer name in PeersMgmtAct (kind 2): opens EditPeerAct for that peer ("pi"), request 9083. */
public final class PeerClickListener implements View.OnClickListener {
    public final PeersMgmtAct activity;
    public final long peerId;
    public final int kind;

    public PeerClickListener(PeersMgmtAct activity, long peerId, int kind) {
        this.activity = activity;
        this.peerId = peerId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditPeerAct.class);
        intent.putExtra("pi", peerId);
        // Started for a result, so the activity's onActivityResult sees this request code when the
        // editor finishes.
        activity.startActivityForResult(intent, 9083);
    }
}
