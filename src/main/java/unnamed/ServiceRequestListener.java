package unnamed;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

/**
 * Outcome of a service-request call of WifiP2pPresence, logged by kind: 0 addServiceRequest,
 * 1 discoverServices, 2 clearServiceRequests on stop, 3 clearServiceRequests before a new request.
 */
public final class ServiceRequestListener implements WifiP2pManager.ActionListener {
    public static final String[] CALLS = {"addServiceRequest", "discoverServices",
            "clearServiceRequests (stop)", "clearServiceRequests"};
    public final int kind;

    public ServiceRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Log.d("P2pPresence", CALLS[kind] + " ok");
    }

    @Override
    public void onFailure(int reason) {
        Log.w("P2pPresence", CALLS[kind] + " failed, reason " + reason);
    }
}
