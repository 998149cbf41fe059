package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pManager;

/**
 * Wi-Fi P2P system broadcasts for WifiP2pPresence: keeps its discovering flag in step with the
 * framework and asks for the peer list when it changes.
 */
public final class P2pBroadcastReceiver extends BroadcastReceiver {
    public WifiP2pManager manager;
    public WifiP2pManager.Channel channel;
    public PeerListener peerListener;
    public WifiP2pPresence presence;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // with P2P off, discovery has stopped too
            if (intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1) != WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                presence.discovering = false;
            }
        } else if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
            presence.discovering = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, -1)
                    == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED;
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            try {
                manager.requestPeers(channel, peerListener);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
