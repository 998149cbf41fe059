package unnamed;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

/**
 * Outcome of clearLocalServices. Kind 0 (stop) only logs; kind 1 then adds the local service that
 * WifiP2pPresence.updateService has just built, so the advertised record is always the latest.
 */
public final class ClearLocalServicesListener implements WifiP2pManager.ActionListener {
    public final int kind;
    public final WifiP2pPresence presence;

    public ClearLocalServicesListener(int kind, WifiP2pPresence presence) {
        this.kind = kind;
        this.presence = presence;
    }

    @Override
    public void onSuccess() {
        if (kind == 1) {
            presence.p2pManager.addLocalService(presence.channel, presence.serviceInfo, null);
        } else {
            Log.d("P2pPresence", "local services cleared");
        }
    }

    @Override
    public void onFailure(int reason) {
        Log.w("P2pPresence", "clearLocalServices failed, reason " + reason);
    }
}
