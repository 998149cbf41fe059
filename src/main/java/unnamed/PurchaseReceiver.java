package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.PurchaseProdAct;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication;

/**
 * Receiver of the app's local broadcasts, by kind: 0 lock screen list refresh, 2 device ids seen
 * during EditPeerAct's scan (extra "api"), 3 purchase update (".pu") on the purchase screen,
 * 4 the main screen's watch list refresh.
 */
public final class PurchaseReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public PurchaseReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ((ActLockScreenNotyfication) owner).loadWaitlist();
                break;
            case 2:
                String devId = intent.getStringExtra("api");
                EditPeerAct editPeerAct = (EditPeerAct) owner;
                if (devId != null && !editPeerAct.peers.contains(devId)) editPeerAct.peers.add(devId);
                break;
            case 3:
                PurchaseProdAct.queryProductDetails((PurchaseProdAct) owner);
                break;
            default:
                ((ScanListAct) owner).populateWaitList();
        }
    }
}
