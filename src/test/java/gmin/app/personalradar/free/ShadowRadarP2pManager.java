/*
 * Stands in for the WifiP2pManager calls that advertise and look for DNS-SD services. Each call
 * records its argument in a public static field or list, or bumps a counter, and then posts the
 * ActionListener's onSuccess to the main looper. A test therefore has to idle that looper before
 * any success callback runs. The stored response listeners let a test hand service and TXT records
 * back to the code under test. All state is static and outlives a test, so clear() must run
 * between tests for the lists and counts to start empty.
 */
package gmin.app.personalradar.free;

import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.net.wifi.p2p.nsd.WifiP2pServiceRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the framework's part for the DNS-SD calls Robolectric's WifiP2pManager lacks: keeps the
 * registered listeners, local services and requests, and answers each call with onSuccess on the
 * channel's (main) looper.
 */
@Implements(WifiP2pManager.class)
public class ShadowRadarP2pManager extends ShadowWifiP2pManager {
    /**
     * Set by setDnsSdResponseListeners, and null before that call or after clear(); a test can
     * call these listeners itself to imitate a responding peer.
     */
    public static WifiP2pManager.DnsSdServiceResponseListener serviceListener;
    public static WifiP2pManager.DnsSdTxtRecordListener txtListener;
    /**
     * Services in the order they were added. The list is final, so clear() and clearLocalServices
     * empty it instead of replacing it.
     */
    public static final List<WifiP2pServiceInfo> localServices = new ArrayList<>();
    public static final List<WifiP2pServiceRequest> requests = new ArrayList<>();
    /**
     * Counts discoverServices calls since the last clear(); the call starts no real discovery.
     */
    public static int discoveries;

    /**
     * Resets every static the shadows keep, including the channel close count in the nested
     * shadow.
     */
    public static void clear() {
        serviceListener = null;
        txtListener = null;
        localServices.clear();
        requests.clear();
        discoveries = 0;
        ShadowChannel.closed = 0;
    }

    /** Robolectric's channels have no framework connection; closing one is only counted. */
    @Implements(WifiP2pManager.Channel.class)
    public static class ShadowChannel {
        /**
         * Number of channel close() calls since clear(); it is static, so it covers every channel
         * from every manager.
         */
        public static int closed;

        @Implementation
        protected void close() {
            closed++;
        }
    }

    @Implementation
    protected void setDnsSdResponseListeners(WifiP2pManager.Channel c, WifiP2pManager.DnsSdServiceResponseListener s,
                                             WifiP2pManager.DnsSdTxtRecordListener t) {
        serviceListener = s;
        txtListener = t;
    }

    @Implementation
    protected void addLocalService(WifiP2pManager.Channel c, WifiP2pServiceInfo info, WifiP2pManager.ActionListener l) {
        localServices.add(info);
        answer(l);
    }

    @Implementation
    protected void clearLocalServices(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
        localServices.clear();
        answer(l);
    }

    @Implementation
    protected void addServiceRequest(WifiP2pManager.Channel c, WifiP2pServiceRequest r, WifiP2pManager.ActionListener l) {
        requests.add(r);
        answer(l);
    }

    @Implementation
    protected void clearServiceRequests(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
        requests.clear();
        answer(l);
    }

    @Implementation
    protected void discoverServices(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
        discoveries++;
        answer(l);
    }

    /**
     * Posting instead of calling makes onSuccess run only when the test idles the main looper,
     * after the calling code has returned, as a framework reply would. A null listener gets no
     * reply.
     */
    private static void answer(WifiP2pManager.ActionListener l) {
        if (l != null) new Handler(Looper.getMainLooper()).post(l::onSuccess);
    }
}
