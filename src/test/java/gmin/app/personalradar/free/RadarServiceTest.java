/*
 * Runs the radar's background pieces under Robolectric at API 35, with a shadowed Wi-Fi P2P
 * manager that captures local services, service requests, discoveries and listeners. setUp gives
 * every test a seeded database, this device's name and password, "scs" at 1 in the "japf"
 * preferences, a reset serviceStatus and shadow, and a receiver that collects local broadcasts.
 * cycle() sends one start command to P2PBgService2 and drains its looper, then the main looper.
 * deliver() feeds a TXT record to the captured listener as if a peer had answered. Tests then read
 * the peer table, started-service intents, notifications, registered receivers and scheduled
 * alarms.
 */
package gmin.app.personalradar.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppDbSetup;
import unnamed.BroadcastHelper;
import unnamed.CipherUtil;
import unnamed.DatabaseHelper;
import unnamed.P2pBroadcastReceiver;
import unnamed.UiTask;
import unnamed.WifiP2pPresence;

/** Background radar: scan service, P2P records, lost peers, keep-alive alarm, heartbeat, widget. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {ShadowRadarP2pManager.class, ShadowRadarP2pManager.ShadowChannel.class})
public class RadarServiceTest {
    private Application app;
    // Built once by cycle() and kept, so successive cycles within one test hit the same service
    // instance and its stored state.
    private ServiceController<P2PBgService2> radar;
    // Filled by the receiver that setUp registers with BroadcastHelper; tests only check that it
    // is non-empty after an alert or a lost peer.
    private final List<Intent> localBroadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any cycle runs, so every test starts the service with location and
        // wake-lock permission held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WAKE_LOCK);
        // The constructor runs before the static table creation and config writes that follow; the
        // instance itself is not kept.
        new AppDbSetup(app);
        AppDbSetup.createTablesAndSeed();
        // This name and password are what startAdvertisesThisDeviceAndListens reads back out of
        // the advertised TXT record.
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_thisDevName), "radar-me");
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_thisDevPass), "myPass1");
        japf(1);
        // serviceStatus is static, as are the shadow's captured lists, so both are reset here or a
        // previous test's channel and listeners would leak in.
        P2PBgService2.serviceStatus = null;
        ShadowRadarP2pManager.clear();
        BroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                localBroadcasts.add(i);
            }
        }, new IntentFilter("gmin.app.justarived.BROADCAST"));
    }

    // commit() writes synchronously, so the value is in place before the service or AlarmReceiver
    // reads it in the same test.
    private void japf(int scs) {
        app.getSharedPreferences("japf", 0).edit().putInt("scs", scs).commit();
    }

    /** One start of the radar service, run to the end of its handler and the P2P answers. */
    private void cycle() {
        // Lazily built with the start action and created once; each later call only sends another
        // start command, always with flags 0 and start id 1.
        if (radar == null) {
            radar = Robolectric.buildService(P2PBgService2.class,
                    new Intent(app, P2PBgService2.class).setAction("P2PBgSrvc2:start")).create();
        }
        radar.startCommand(0, 1);
        // The command is handled on the service's own looper, which is drained first; the main
        // looper is drained after it so callbacks posted there also finish before any assertion.
        shadowOf(radar.get().looper).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Inserts a watched peer and returns its row id. Columns not set here keep the table defaults,
    // which is why recordWithWrongPasswordChangesNothing sees a latitude of -1.
    private long addPeer(String devId, String pass, int found) {
        ContentValues cv = new ContentValues();
        cv.put(app.getString(R.string.tc_peer_devid), devId);
        cv.put(app.getString(R.string.tc_peer_pass), pass);
        cv.put(app.getString(R.string.tc_peer_name), "Buddy");
        cv.put(app.getString(R.string.tc_peer_found_flag), found);
        return new DatabaseHelper(app).getWritableDatabase().insert(app.getString(R.string.db_tbl_peer), null, cv);
    }

    private ContentValues peer(long id) {
        Cursor c = new DatabaseHelper(app).getReadableDatabase().query(app.getString(R.string.db_tbl_peer),
                null, "_id=?", new String[]{"" + id}, null, null, null);
        ContentValues cv = new ContentValues();
        // Fails the test outright when no row has that _id, rather than returning empty values.
        assertTrue(c.moveToFirst());
        android.database.DatabaseUtils.cursorRowToContentValues(c, cv);
        c.close();
        return cv;
    }

    /** Intents of the started services of the given class, oldest first. */
    private List<Intent> started(Class<?> cls) {
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) out.add(i);
        }
        return out;
    }

    /** Key/value pairs of the TXT record inside a local DNS-SD service (length-prefixed "k=v"). */
    private static Map<String, String> txt(WifiP2pServiceInfo info) {
        Map<String, String> m = new HashMap<>();
        List<String> queries = ReflectionHelpers.callInstanceMethod(info, "getSupplicantQueryList");
        for (String q : queries) {
            String[] t = q.split(" ");
            byte[] b = new byte[t[t.length - 1].length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(t[t.length - 1].substring(2 * i, 2 * i + 2), 16);
            for (int i = 0; i < b.length && i + 1 + (b[i] & 0xff) <= b.length; i += 1 + (b[i] & 0xff)) {
                String e = new String(b, i + 1, b[i] & 0xff, StandardCharsets.UTF_8);
                if (e.indexOf('=') > 0) m.put(e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
            }
        }
        return m;
    }

    // Builds the TXT map a peer sends: the plain id, the password encrypted with itself, and the
    // coordinates 52.25 and 21.5 encrypted with key. A wrong devPass with the right key spoils
    // only the "dp" field.
    private static Map<String, String> record(String devId, String devPass, String key) {
        Map<String, String> r = new HashMap<>();
        r.put("di", devId);
        r.put("dp", CipherUtil.encrypt(devPass, devPass));
        r.put("dla", CipherUtil.encrypt(key, "52.25"));
        r.put("dlo", CipherUtil.encrypt(key, "21.5"));
        return r;
    }

    // Uses the listener captured during a cycle, so cycle() must run first or txtListener is null;
    // the main looper is drained so work posted from the callback completes.
    private void deliver(Map<String, String> record) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceAddress = "02:00:00:00:00:01";
        ShadowRadarP2pManager.txtListener.onDnsSdTxtRecordAvailable("p._presence._tcp.local.", record, device);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAdvertisesThisDeviceAndListens() {
        cycle();

        // Notification 15 carries the radar-active text once the first start is handled.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(15);
        assertEquals(app.getString(R.string.text_radarActive), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(ShadowRadarP2pManager.serviceListener);
        assertNotNull(ShadowRadarP2pManager.txtListener);
        // A single start yields exactly one service request, one discovery and one advertised
        // local service.
        assertEquals(1, ShadowRadarP2pManager.requests.size());
        assertEquals(1, ShadowRadarP2pManager.discoveries);
        assertEquals(1, ShadowRadarP2pManager.localServices.size());
        Map<String, String> txt = txt(ShadowRadarP2pManager.localServices.get(0));
        assertEquals("radar-me", txt.get("di"));
        assertEquals("myPass1", CipherUtil.decrypt("myPass1", txt.get("dp")));
        // Each start also sends "BPT" to ServiceScanBeep.
        assertEquals("BPT", started(ServiceScanBeep.class).get(0).getAction());
    }

    @Test
    public void recordOfWatchedPeerMarksItFoundAndAlerts() {
        long id = addPeer("buddy-1", "bPass9", 0);
        cycle();
        // Drops the services started by the cycle, so only what the record triggers is counted
        // below.
        shadowOf(app).clearStartedServices();

        deliver(record("buddy-1", "bPass9", "bPass9"));

        ContentValues p = peer(id);
        assertEquals(1, (int) p.getAsInteger(app.getString(R.string.tc_peer_found_flag)));
        // The coordinates decrypted with the peer's password land in the row, matching record()'s
        // 52.25 and 21.5 within 1e-4.
        assertEquals(52.25, p.getAsDouble(app.getString(R.string.tc_peer_gpsLat)), 1e-4);
        assertEquals(21.5, p.getAsDouble(app.getString(R.string.tc_peer_gpsLon)), 1e-4);
        assertFalse(localBroadcasts.isEmpty());
        // The alert reaches ServiceBeep as "BST" with bst set to 1.
        List<Intent> beeps = started(ServiceBeep.class);
        assertEquals("BST", beeps.get(0).getAction());
        assertEquals(1, beeps.get(0).getIntExtra("bst", 0));
        // the lock-screen preference is on by default: the alert opens the lock-screen activity
        Notification alert = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(16);
        assertEquals("gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication",
                shadowOf(alert.fullScreenIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void recordWithWrongPasswordChangesNothing() {
        long id = addPeer("buddy-1", "bPass9", 0);
        cycle();
        shadowOf(app).clearStartedServices();

        // Only "dp" is wrong here; the coordinates are still encrypted with the right key, so it
        // is the password check alone that rejects the record.
        deliver(record("buddy-1", "guess", "bPass9"));

        ContentValues p = peer(id);
        assertEquals(0, (int) p.getAsInteger(app.getString(R.string.tc_peer_found_flag)));
        // -1.0 is the default that addPeer left in place, so the row was not touched.
        assertEquals(-1.0, p.getAsDouble(app.getString(R.string.tc_peer_gpsLat)), 1e-9);
        assertTrue(started(ServiceBeep.class).isEmpty());
    }

    @Test
    public void foundPeerNotSeenIsMarkedLostAfterThreeCycles() {
        long id = addPeer("buddy-1", "bPass9", 1);
        cycle();
        cycle();
        // Two cycles without a record leave the peer found, with notfound_cnt at -2: it drops by
        // one per missed cycle and raises no alert yet.
        assertEquals(1, (int) peer(id).getAsInteger(app.getString(R.string.tc_peer_found_flag)));
        assertEquals(-2, (int) peer(id).getAsInteger(app.getString(R.string.tc_peer_notfound_cnt)));
        assertTrue(started(ServiceBeep.class).isEmpty());

        // The third missed cycle turns the found flag to -1, starts a "BST" alert and sends a
        // local broadcast.
        cycle();

        assertEquals(-1, (int) peer(id).getAsInteger(app.getString(R.string.tc_peer_found_flag)));
        assertEquals("BST", started(ServiceBeep.class).get(0).getAction());
        assertFalse(localBroadcasts.isEmpty());
    }

    @Test
    public void peerSeenAgainRestartsTheCount() {
        long id = addPeer("buddy-1", "bPass9", 1);
        cycle();
        cycle();
        // A record after the second missed cycle restarts the count, so two more cycles (four in
        // all) still leave the peer found.
        deliver(record("buddy-1", "bPass9", "bPass9"));
        cycle();
        cycle();
        assertEquals(1, (int) peer(id).getAsInteger(app.getString(R.string.tc_peer_found_flag)));
    }

    @Test
    public void wifiOffReopensTheChannelAndItsOneReceiverFollowsIt() {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        cycle();

        // Read after the cycle, so this is the presence holding the channel opened last.
        WifiP2pPresence presence = P2PBgService2.serviceStatus.presence;
        List<P2pBroadcastReceiver> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof P2pBroadcastReceiver) receivers.add((P2pBroadcastReceiver) w.broadcastReceiver);
        }
        // three channels opened (service, start, update), the two older ones closed
        assertEquals(2, ShadowRadarP2pManager.ShadowChannel.closed);
        // Exactly one P2pBroadcastReceiver stays registered, and it holds the very channel object
        // the presence uses now, with a peer listener set.
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0).channel == presence.channel);
        assertNotNull(receivers.get(0).peerListener);
    }

    @Test
    public void stopActionClearsServicesAndStops() {
        cycle();
        assertEquals(1, ShadowRadarP2pManager.localServices.size());

        // A second controller built with the stop action and start id 2; the shadow's static lists
        // still hold the local service from the first cycle, which the stop must remove.
        ServiceController<P2PBgService2> stop = Robolectric.buildService(P2PBgService2.class,
                new Intent(app, P2PBgService2.class).setAction("P2PBgSrvc2:stop")).create().startCommand(0, 2);
        shadowOf(stop.get().looper).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // The stop clears the local services and sets the static wake lock to null.
        assertTrue(shadowOf(stop.get()).isStoppedBySelf());
        assertTrue(ShadowRadarP2pManager.localServices.isEmpty());
        assertNull(WifiP2pPresence.wakeLock);
    }

    @Test
    public void alarmTickReschedulesAndStartsTheService() {
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        // The tick schedules the next one; a window of 9 to 11 seconds after now is accepted, so a
        // reschedule close to 10 seconds passes.
        long next = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(next > 9_000 && next <= 11_000);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Besides rescheduling, the tick starts P2PBgService2 with the start action.
        assertEquals("P2PBgSrvc2:start", started(P2PBgService2.class).get(0).getAction());
    }

    @Test
    public void alarmTickWithRadarOffStopsTheService() {
        // With "scs" at 0 the tick schedules no alarm, stops P2PBgService2 and starts nothing.
        japf(0);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));

        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals(P2PBgService2.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(started(P2PBgService2.class).isEmpty());
    }

    @Test
    public void beepAlarmIsHandedToServiceBeep() {
        // The receiver hands the action and the bst extra on to ServiceBeep unchanged.
        new RTCAlarmRcv4Beep().onReceive(app, new Intent("BTK").putExtra("bst", 1));

        Intent beep = started(ServiceBeep.class).get(0);
        assertEquals("BTK", beep.getAction());
        assertEquals(1, beep.getIntExtra("bst", 0));
    }

    @Test
    public void alertCancelRemovesThePendingTick() {
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_alertAudioEnabled), "1");
        // Exact alarms are allowed so ServiceBeep can schedule its tick.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // silent: the beep thread returns at once
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ServiceBeep beep = Robolectric.buildService(ServiceBeep.class).create().get();

        // "BST" with bst 1 schedules a "BTK" tick for RTCAlarmRcv4Beep, timed on a whole multiple
        // of 10 000 ms.
        beep.onHandleIntent(new Intent("BST").putExtra("bst", 1));
        ShadowAlarmManager.ScheduledAlarm tick = shadowOf(am).peekNextScheduledAlarm();
        assertEquals(0, tick.getTriggerAtMs() % 10_000);
        Intent i = shadowOf(tick.operation).getSavedIntent();
        assertEquals(RTCAlarmRcv4Beep.class.getName(), i.getComponent().getClassName());
        assertEquals("BTK", i.getAction());

        // "BCL" cancels that pending tick, leaving no alarm scheduled.
        beep.onHandleIntent(new Intent("BCL"));
        assertNull(shadowOf(am).peekNextScheduledAlarm());
    }

    @Test
    public void alertKeepsTheWakeLockUntilItsSoundEnds() {
        Uri sound = Uri.parse("content://media/alert");
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_alertAudioEnabled), "1");
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_alertAudioUriStr), sound.toString());
        // Registers the alert URI with the shadow player (duration 300 ms, no preparation delay)
        // so it can be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ServiceController<ServiceBeep> beep = Robolectric.buildService(ServiceBeep.class).create();

        beep.get().onHandleIntent(new Intent("BST").putExtra("bst", 1));
        // Destroying the service does not release the wake lock; only the player's completion
        // listener clears it.
        beep.destroy();

        assertTrue(ServiceBeep.wakeLock.isHeld());
        shadowOf(beep.get().mediaPlayer).invokeCompletionListener();
        assertNull(ServiceBeep.wakeLock);
    }

    @Test
    public void heartbeatPlaysAtItsVolumeAndRestoresTheMusicVolume() {
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_heartAudioEnabled), "1");
        ServiceController<ServiceScanBeep> controller = Robolectric.buildService(ServiceScanBeep.class).create();
        ServiceScanBeep beep = controller.get();
        // no heartbeat sound set: nothing plays and the wake lock goes at once
        ServiceScanBeep.acquireWakeLock(app);
        new UiTask(23, beep).run();
        assertNull(ServiceScanBeep.wakeLock);

        Uri sound = Uri.parse("content://media/beep");
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_heartAudioUriStr), sound.toString());
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_heartAudioVolume), "9");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(300, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The music volume starts at 4 so its later restore can be told apart from the heartbeat
        // volume 9.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);

        beep.onHandleIntent(new Intent("BPT"));
        controller.destroy();

        // While the heartbeat plays, the music stream sits at the configured volume 9.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(ServiceScanBeep.wakeLock.isHeld());
        // Completion restores the music volume to 4, clears the player field and sets the static
        // wake lock to null.
        shadowOf(beep.mediaPlayer).invokeCompletionListener();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(beep.mediaPlayer);
        assertNull(ServiceScanBeep.wakeLock);
    }

    @Test
    public void widgetClickOpensTheRadarList() {
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        int id = shadowOf(awm).createWidget(MyAppWidgetProvider.class, R.layout.app_widget);

        // The click on rdr_rl in the widget's inflated layout fires its pending intent, which
        // starts ScanListAct.
        shadowOf(awm).getViewFor(id).findViewById(R.id.rdr_rl).performClick();

        assertEquals(ScanListAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
