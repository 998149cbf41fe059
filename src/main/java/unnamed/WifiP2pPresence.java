/*
 * Keeps this device visible to nearby peers over Wi-Fi P2P and tracks which known peers are still
 * being seen. initP2p builds the manager, the channel and a single broadcast receiver, and takes
 * the shared static wake, Wi-Fi and multicast locks; start checks location permissions and takes
 * the locks again. Each updateService call rebuilds the advertised DNS-SD TXT record from the
 * stored config and the last location, compares stored peers against peerIds to count missed scans
 * and raise a lost-peer alert, and re-arms service discovery. On every fiftieth call it releases
 * the locks and clears services instead, so initP2p must have run first and updateService is meant
 * to be called repeatedly.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest;
import android.os.PowerManager;
import android.provider.Settings;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ServiceBeep;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Advertises this device and discovers peers through Wi-Fi P2P DNS-SD. Requires context to get the services
 */
public final class WifiP2pPresence
{
    /**
     * Static, so these locks are shared by every instance and survive a new WifiP2pPresence.
     */
    public static WifiManager.WifiLock       wifiLock;
    public static WifiManager.MulticastLock  multicastLock;
    public static PowerManager.WakeLock      wakeLock;
    public final Context                    context;               //super-context for e.g. receivers
    public WifiP2pManager p2pManager;
    public WifiP2pManager.Channel channel;
    public P2pBroadcastReceiver receiver;
    public IntentFilter intentFilter;
    public PeerListener peerListener;
    public ChannelListener channelListener;
    /**
     * Compared against the stored peers in updateService and cleared there; initP2p replaces it
     * with a new empty list.
     */
    public ArrayList<Long>      peerIds;       //last scan's set of peer ids
    public WifiP2pDnsSdServiceInfo serviceInfo = null;
    public WifiP2pDnsSdServiceRequest serviceRequest = null;
    public final HashMap<String, String> records = new HashMap<String, String>();//service response records
    /**
     * Guards registerReceiver in initP2p so the single receiver is registered only once.
     */
    public boolean registered;
    /**
     * When true, initP2p clears service requests and local services before rebuilding the channel,
     * then resets it to false.
     */
    public boolean discovering;
    /**
     * Decremented once per updateService call that passes the context check. Starting at 50, calls
     * 1 to 49 leave it at 49 down to 1 and re-arm discovery; call 50 reaches 0, resets it to 50
     * and releases the locks.
     */
    public int                      retryCounter;          //when it reaches 0 the locks are released

    public WifiP2pPresence(final Context ctx)
    {
        context = ctx;
        registered = false;
        // Builds the manager, channel and receiver and takes the locks, so updateService can use
        // p2pManager and channel right after construction.
        initP2p();
        retryCounter = 50;
    }

    public static void acquireWakeLock(final Context ctx)
    {
        // A lock that is already held is kept. Otherwise a new one replaces it, and wakeLock ends
        // up null when the permission is missing, creation returns null or acquire throws.
        if ( wakeLock != null && wakeLock.isHeld() )    return;
        PowerManager.WakeLock lock = null;
        if ( ctx.checkSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED ) {
            final PowerManager.WakeLock newLock = ((PowerManager) ctx.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gprdr:K94v722pU");
            if ( newLock != null ) {
                try {
                    // Not reference-counted, so the single release in releaseLocks frees it even
                    // if acquire ran more than once.
                    newLock.setReferenceCounted(false);
                    newLock.acquire();
                    lock = newLock;
                } catch (Exception e) {
                }
            }
        }
        wakeLock = lock;
    }

    public static void acquireWifiLocks(final Context ctx)
    {
        // The application context supplies the WifiManager; if that is null, neither lock is
        // touched.
        final WifiManager wifiMgr = (WifiManager) (ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if ( wifiMgr != null ) {
            // Each lock is recreated only when it is absent or no longer held; a failure on one is
            // printed and the other is still attempted.
            if ( wifiLock == null || !wifiLock.isHeld() ) {
                try {
                    wifiLock = wifiMgr.createWifiLock("gprdr:K94v722wU");
                    wifiLock.setReferenceCounted(false);
                    wifiLock.acquire();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ( multicastLock == null || !multicastLock.isHeld() ) {
                try {
                    multicastLock = wifiMgr.createMulticastLock("gprdr:K94v722wU");
                    multicastLock.setReferenceCounted(false);
                    multicastLock.acquire();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void releaseLocks()
    {
        // Service requests and local services are cleared before the locks go, so advertising
        // stops together with the locks.
        clearServices();
        if ( context.getApplicationContext().checkSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED )
        {
            if ( wifiLock != null && wifiLock.isHeld() ) {
                wifiLock.release();
                // Fields are nulled after release so the next acquire call creates fresh locks.
                wifiLock = null;
            }
            if ( multicastLock != null && multicastLock.isHeld() ) {
                multicastLock.release();
                multicastLock = null;
            }
        }
        if ( wakeLock != null && wakeLock.isHeld() )
        {
            if ( context.getApplicationContext().checkSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED ) {
                try {
                    wakeLock.release();
                } catch (Exception e) {
                }
            }
            // Nulled even when release is skipped or throws, so acquireWakeLock will create a new
            // lock next time.
            wakeLock = null;
        }
    }

    public final void updateService()
    {
        // With no context nothing runs, including the retryCounter decrement.
        if ( context == null)    return           ;
        //---------------------------------------------
        if ( p2pManager != null && channel != null) {
            final HashMap<String, String> recordMap = new HashMap<String, String>();
            //------
            new AppDbSetup( context);
            // The device id, the pass and the out-of-range alert flag are all looked up in this
            // config by trimmed string-resource keys.
            final ContentValues thisDevCfg = AppDbSetup.readConfigValues( context);
            //
            String thisDevId = thisDevCfg.getAsString(
                    context.getString(R.string.appCfg_thisDevName).trim());
            String thisDevPass = null;
            // If encryption throws, thisDevPass stays null and no record is built or registered on
            // this call. The id also needs at least five characters, so a four-character name
            // skips advertising.
            try {
                thisDevPass = CipherUtil.encrypt(
                        thisDevCfg.getAsString(
                                context.getString(R.string.appCfg_thisDevPass).trim()),
                        thisDevCfg.getAsString(
                                context.getString(R.string.appCfg_thisDevPass).trim()));
            } catch (Exception e) {
            }
            //
            if ( thisDevId.length()>=5
                 && null != thisDevPass ) {
                //
                recordMap.put(context.getString(R.string.p2pDnsRecordKey_devId), thisDevId);
                //
                recordMap.put(context.getString(R.string.p2pDnsRecordKey_devPass), thisDevPass);
                //
                LocationManager mLocManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // Location is added only when the GPS provider is enabled and a last location
                // exists that is not exactly (0, 0). Any exception here drops both coordinates but
                // keeps the id and pass entries.
                try {
                    boolean enabled = mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if ( enabled && null != LocationHolder2.lastLocation
                        && (LocationHolder2.lastLocation.getLongitude() != 0 || LocationHolder2.lastLocation.getLatitude() != 0)) {
                        // Each coordinate becomes its decimal string by concatenation and is
                        // passed as the second argument, with the stored pass as the first.
                        final String longitude = CipherUtil.encrypt(
                                thisDevCfg.getAsString(
                                        context.getString(R.string.appCfg_thisDevPass).trim()),
                                "" + LocationHolder2.lastLocation.getLongitude());
                        final String latitude = CipherUtil.encrypt(
                                thisDevCfg.getAsString(
                                        context.getString(R.string.appCfg_thisDevPass).trim()),
                                "" + LocationHolder2.lastLocation.getLatitude());
                        recordMap.put(context.getString(R.string.p2pDnsRecordKey_devLon),
                                      longitude);
                        recordMap.put(context.getString(R.string.p2pDnsRecordKey_devLat),
                                      latitude);
                    }
                } catch (Exception e) {
                }
                //
                serviceInfo = WifiP2pDnsSdServiceInfo.newInstance(
                        "myP2PSRVC" + (int) ((System.currentTimeMillis() % 60000000)),
                        "_presence._tcp",
                        recordMap);
                // serviceInfo is assigned before this call, and the listener receives this
                // instance with code 1. The instance-name suffix is the current millisecond count
                // modulo 60,000,000; for example, 123,456,789,012 ms gives 36,789,012, so suffixes
                // repeat every 1000 minutes.
                p2pManager.clearLocalServices(channel,
                        new ClearLocalServicesListener(1, this));
            }
        }//P2P INITED
        // The int stored under key scs gates both the peer check and the discovery setup below.
        final SharedPreferences pref = context.getSharedPreferences("japf", Context.MODE_PRIVATE);

        if ( pref.getInt("scs", 0) != 0 && null != receiver ) {
            new AppDbSetup( context);
            final ContentValues thisDevCfg = AppDbSetup.readConfigValues( context);
            //
            final DatabaseHelper mDbHelper = new DatabaseHelper(context);
            // Only stored peers whose found flag is 1 are checked, and each one is searched for
            // linearly in peerIds.
            ArrayList<PeerRecord> prs = PeerDao.getPeers( context, mDbHelper);

            if ( prs!=null ) {
                final java.util.Iterator<PeerRecord> pi = prs.iterator();
                int peerEventCode = 0;//-1 peer disappeared
                String lostPeerNames = "", lostPeerIds = "";
                while ( pi.hasNext() ) {
                    final PeerRecord peerRecord = pi.next();
                    final long pid = peerRecord.id;
                    ContentValues pCv = peerRecord.values;
                    //
                    boolean peerFoundFlag = //was the peer found before?
                            pCv.getAsInteger(context.getString(R.string.tc_peer_found_flag)).intValue()
                                    == 1;

                    if ( peerFoundFlag )
                    {//peer set entry exists in db
                        // Becomes true when the stored id appears in peerIds, which leaves that
                        // peer untouched.
                        boolean solved = false;
                        final java.util.Iterator<Long> lpid = peerIds.iterator();
                        while ( lpid.hasNext() ) {
                            final long oc = lpid.next();
                            if ( pid == oc )  { //not to del (found)
                                solved = true; break;
                            }
                        }
                        // Misses are counted only when the out-of-range alert config is 1;
                        // otherwise counters and flags stay as stored.
                        if ( !solved ) { //do not delete nor beep when config!=alertNotFound
                            if (thisDevCfg.getAsInteger(context.getString(R.string.appCfg_alertOutOfRange)).intValue()
                                    == 1) {
                                int peerNfcnt = pCv.getAsInteger(context.getString(R.string.tc_peer_notfound_cnt)).intValue();
                                // The counter is decremented with a floor of -3. A stored 0
                                // becomes -1, then -2 on the next miss; the third miss gives -3,
                                // which marks the peer lost instead of storing the count.
                                if ( peerNfcnt > -3) peerNfcnt--;
                                if (peerNfcnt > -3) {
                                    final ContentValues cv = new ContentValues();
                                    cv.put(context.getString(R.string.tc_peer_notfound_cnt), peerNfcnt);
                                    PeerDao.updatePeer(pid, cv, context, mDbHelper);
                                } else {
                                    // Flag -1 keeps the peer out of later checks, since only flag
                                    // 1 is examined. Its device id and name are appended,
                                    // newline-separated, for the alert text.
                                    PeerDao.updatePeerFlag(context, pid, mDbHelper, -1 );
                                    lostPeerIds   += pCv.getAsString(context.getString(R.string.tc_peer_devid)) + "\n";
                                    lostPeerNames += pCv.getAsString(context.getString(R.string.tc_peer_name))  + "\n";

                                    // One lost peer is enough to raise the alert for the whole
                                    // pass.
                                    peerEventCode = -1;
                                }
                            }
                        }
                    }
                }//peerId loop

                if ( peerEventCode == -1 ) //disappeared
                {
                    if ( //if disappeared && do_not_silent
                            thisDevCfg.getAsInteger(context.getString(R.string.appCfg_alertOutOfRange)).intValue()
                                    == 1 )
                    {
                        Intent beepSrvcIntent = new Intent(context, ServiceBeep.class);
                        beepSrvcIntent.setAction("BST");
                        beepSrvcIntent.putExtra("bst", new Integer(1) );
                        // The beep and the notification run only when the out-of-range alert
                        // config is 1, and they list every name lost in this pass.
                        context.startForegroundService(beepSrvcIntent);

                        NotificationHelper2 ntf = new NotificationHelper2(7);

                        // A stored 0 picks the regular notification; any other value, including
                        // the default 1 when the key is unset, picks the lock-screen one.
                        if (pref.getInt(context.getString(R.string.appShPref_lockScreenNotyfication), 1) == 0) {
                            ntf.showNotification( context,
                                    context.getApplicationContext().getString(R.string.app_name),
                                    context.getString(R.string.text_PeerDisappeared) + "  " + lostPeerNames );
                        }
                        else
                        //lock-screen notification
                        {
                            NotificationHelper2.showLockScreenNotification( context,  context.getString(R.string.text_PeerDisappeared) + "  " + lostPeerNames );

                        }//notify
                    }
                    // NOTIFY GUI
                    Intent intent = new Intent("gmin.app.justarived.BROADCAST");
                    // The GUI broadcast goes out whenever at least one peer was marked lost in
                    // this pass.
                    final BroadcastHelper mBroadcaster = BroadcastHelper.getInstance(context);
                    mBroadcaster.sendBroadcast( intent);

                } //peerEventCode ==-1

                // Cleared only when the preference, receiver and peer list let this branch run;
                // otherwise entries carry over into the next call.
                peerIds.clear();
            }
        }

        final WifiManager wifiMgr = (WifiManager) (context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // When Wi-Fi is off or the WifiManager is unavailable, the channel and listeners are
        // rebuilt.
        if ( wifiMgr == null || !wifiMgr.isWifiEnabled() )
        {
            initP2p();
        }

        // Pre-decrement: discovery is re-armed while the counter stays positive.
        if ( --retryCounter > 0 )
        {
            if (pref.getInt("scs", 0) != 0) {
                final WifiP2pManager.DnsSdTxtRecordListener txtListener = new PeerRecordListener(this);
                final WifiP2pManager.DnsSdServiceResponseListener servListener = new ServiceResponseListener(this);

                p2pManager.setDnsSdResponseListeners(channel,
                        servListener,
                        txtListener);

                serviceRequest = WifiP2pDnsSdServiceRequest.newInstance();
                // Old requests are cleared, a fresh request is added, and then discovery starts;
                // each call gets its own listener code (3, 0, 1).
                p2pManager.clearServiceRequests(channel,
                        new ServiceRequestListener(3));
                p2pManager.addServiceRequest(channel,
                        serviceRequest,
                        new ServiceRequestListener(0));
                // A SecurityException is printed and discovery is skipped for this call.
                try {
                    p2pManager.discoverServices(channel,
                            new ServiceRequestListener(1));
                } catch ( SecurityException e ) { e.printStackTrace(); }
            }
        }
        else {
            // On this fiftieth call the counter restarts at 50, and the locks and services are
            // released with no discovery request sent.
            retryCounter = 50;
            releaseLocks();
        }
    }

    public final void start()
    {
        // Both fine and coarse location must be granted; if either is missing nothing below runs,
        // including lock acquisition.
        if (MyPermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || MyPermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
//----------------------------------------------------------

        final WifiManager wifiMgr = (WifiManager) (context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if ( wifiMgr != null ) {
            if ( !wifiMgr.isWifiEnabled() ) {
                // initP2p also takes the locks; the calls below only create locks that are absent
                // or no longer held.
                initP2p();
            }
            //keep Wi-Fi from sleeping
            if (!wifiMgr.isWifiEnabled()) {
                // Any failure writing the global setting is printed, and the locks are still
                // acquired.
                try {
                    Settings.Global.putInt(context.getContentResolver(),
                            Settings.Global.WIFI_SLEEP_POLICY,
                            Settings.Global.WIFI_SLEEP_POLICY_NEVER
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //
            acquireWifiLocks(context.getApplicationContext());
            acquireWakeLock( context.getApplicationContext());
        }
    }

    public final void initP2p()
    {
        // Requests and local services are cleared on the old channel before it is closed and
        // replaced.
        if ( discovering )
        {
            clearServices();
        }
        peerIds = new ArrayList<Long>();
        discovering = false;
        channelListener  = new ChannelListener();
        p2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        // The previous channel is closed before initialize returns a new one bound to the main
        // looper.
        if ( channel != null )  channel.close();
        channel = p2pManager.initialize(context, context.getMainLooper(), channelListener);
        // one receiver, registered once, follows the newest channel
        if ( receiver == null ) receiver = new P2pBroadcastReceiver();
        // A fresh PeerListener is made on every call and handed to the receiver along with the
        // current manager and channel.
        peerListener  = new PeerListener();
        receiver.manager = p2pManager;
        receiver.channel = channel;
        receiver.peerListener = peerListener;
        receiver.presence = this;
        // The filter with the five P2P actions is built once and then reused.
        if ( null == intentFilter )
        {
            intentFilter = new IntentFilter();
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
        }
        if ( receiver != null && !registered )
        {
            context.registerReceiver(receiver, intentFilter);
            registered = true;
        }
        // Locks are taken here too, so a newly constructed instance already holds them.
        acquireWakeLock( context.getApplicationContext());
        acquireWifiLocks(context.getApplicationContext());
    }

    public final void clearServices()
    {
        // Nothing is sent before initP2p has set the manager and channel; the listener codes 2 and
        // 0 differ from those used in updateService.
        if ( p2pManager != null && channel != null)
        {
            p2pManager.clearServiceRequests(channel, new ServiceRequestListener(2));
            p2pManager.clearLocalServices(channel, new ClearLocalServicesListener(0, this));
        }
    }
}//class
