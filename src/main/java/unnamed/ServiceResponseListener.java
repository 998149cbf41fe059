package unnamed;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

/**
 * DNS-SD service answers. The peer itself is matched from its TXT record (PeerRecordListener);
 * here the device only takes the name kept for its address, if one arrived.
 */
public final class ServiceResponseListener implements WifiP2pManager.DnsSdServiceResponseListener {
    public final WifiP2pPresence host;

    public ServiceResponseListener(WifiP2pPresence host) {
        this.host = host;
    }

    @Override
    public void onDnsSdServiceAvailable(String instanceName, String registrationType, WifiP2pDevice srcDevice) {
        final String name = host.records.get(srcDevice.deviceAddress);
        if (name != null) {
            srcDevice.deviceName = name;
        }
        Log.d("P2pPresence", "service " + instanceName + " from " + srcDevice.deviceName);
    }
}
