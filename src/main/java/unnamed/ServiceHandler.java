package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import gmin.app.personalradar.free.P2PBgService2;
import gmin.app.personalradar.free.ServiceScanBeep;

/**
 * Runs each start of P2PBgService2 on the service's own thread. The start action advertises and
 * discovers through WifiP2pPresence (one for the process, on the application context) and sounds
 * the heartbeat; the stop action clears the services, releases the locks and stops the service.
 */
public final class ServiceHandler extends Handler {
    public final Service service;
    public final int kind;

    public ServiceHandler(Service service, Looper looper, int kind) {
        super(looper);
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        final String action = ((P2PBgService2) service).action;
        final Context app = service.getApplicationContext();
        if ("P2PBgSrvc2:start".equals(action)) {
            if (P2PBgService2.serviceStatus == null) {
                P2PBgService2.serviceStatus = new ServiceStatus(new WifiP2pPresence(app));
            }
            final WifiP2pPresence presence = P2PBgService2.serviceStatus.presence;
            presence.start();
            presence.updateService();

            final Intent beep = new Intent(app, ServiceScanBeep.class);
            beep.setAction("BPT");
            app.startForegroundService(beep);
        } else if ("P2PBgSrvc2:stop".equals(action)) {
            if (P2PBgService2.serviceStatus != null) {
                // releaseLocks clears the local service and the service requests first
                P2PBgService2.serviceStatus.presence.releaseLocks();
            }
            service.stopSelf();
        }
    }
}
