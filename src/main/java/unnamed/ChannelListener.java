package unnamed;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

/**
 * Loss of the P2P framework channel. It is only logged: WifiP2pPresence opens a new channel when
 * Wi-Fi comes back (initP2p).
 */
public final class ChannelListener implements WifiP2pManager.ChannelListener {

    @Override
    public void onChannelDisconnected() {
        Log.w("P2pPresence", "P2P channel disconnected");
    }
}
