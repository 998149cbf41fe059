package unnamed;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

/** Peer list answers; peers are matched through their DNS-SD records, so the list is only logged. */
public final class PeerListener implements WifiP2pManager.PeerListListener {

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        Log.d("P2pPresence", "peers in range: " + peers.getDeviceList().size());
    }
}
