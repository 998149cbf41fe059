/*
 * Drives ScanListAct under Robolectric: the lists it shows on opening, the checks the start/stop
 * button makes before the radar runs, the settings its controls store and the intents its buttons
 * send. grantStartConditions gives each test everything a start needs, namely permissions, seeded
 * tables, a device name, Wi-Fi, GPS, a battery-optimisation exemption and exact alarms, so a test
 * switches off one condition to reach its hint dialog. Results are read from config values, the
 * "japf" preferences, scheduled alarms and the activities and services ShadowApplication captured.
 * The notification shadow lets full-screen alerts count as allowed.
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
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AppDbSetup;
import unnamed.BannerView;
import unnamed.DatabaseHelper;
import unnamed.LocationHolder2;
import unnamed.PeerDao;
import unnamed.PeerRecord;

/** The main screen (J1), radar start/stop (J2), demo mode (J24) and the links (J25). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanListActTest.ShadowFullScreenNotifications.class)
public class ScanListActTest {
    /** The user allowed full-screen alerts (Robolectric's notification service answers false). */
    @Implements(NotificationManager.class)
    public static class ShadowFullScreenNotifications extends ShadowNotificationManager {
        /**
         * Only applies from API 34, where canUseFullScreenIntent exists.
         */
        @Implementation(minSdk = 34)
        protected boolean canUseFullScreenIntent() {
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowApplication shadowApp;

    @Before
    public void grantStartConditions() {
        // Kept so tests can deny or grant more permissions and read the started activities and
        // services.
        shadowApp = shadowOf(app);
        // what a user grants on the first start; the device name avoids the DevIDdlgAct prompt
        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.POST_NOTIFICATIONS);
        new AppDbSetup(app);
        AppDbSetup.createTablesAndSeed();
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_thisDevName), "Luke_1977");
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private ScanListAct launch(Intent intent) {
        // setup() runs the activity through create, start and resume; the services it starts while
        // opening are then cleared, so later checks see only what the test's clicks start.
        ScanListAct act = Robolectric.buildActivity(ScanListAct.class, intent).setup().get();
        shadowApp.clearStartedServices();
        return act;
    }

    private ScanListAct launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Returns the text of the row's first TextView that is not a Button, since Button extends
     * TextView, or null if the row has none.
     */
    private static String rowText(ViewGroup list, int row) {
        ViewGroup rowView = (ViewGroup) list.getChildAt(row);
        for (int i = 0; i < rowView.getChildCount(); i++) {
            if (rowView.getChildAt(i) instanceof TextView && !(rowView.getChildAt(i) instanceof Button)) {
                return ((TextView) rowView.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private SharedPreferences japf() {
        return app.getSharedPreferences("japf", Context.MODE_PRIVATE);
    }

    private Intent startedService(Class<?> type) {
        // Returns the first started intent of that class, consuming it and every earlier one from
        // the queue, or null when the queue runs dry.
        for (Intent i = shadowApp.getNextStartedService(); i != null; i = shadowApp.getNextStartedService()) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    @Test
    public void opensWithSeededListsAndTheAdPath() {
        // Built without launch() so the "BCL" sent to ServiceBeep while opening is still in the
        // queue.
        ScanListAct act = Robolectric.buildActivity(ScanListAct.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals("BCL", startedService(ServiceBeep.class).getAction());
        LinearLayout peers = act.findViewById(R.id.waitlist_ll);
        // The seeded tables give two peers and two places, listed in this order.
        assertEquals(2, peers.getChildCount());
        assertEquals(app.getString(R.string.test_peer1_name), rowText(peers, 0));
        LinearLayout pois = act.findViewById(R.id.poilist_ll);
        assertEquals(2, pois.getChildCount());
        assertEquals(app.getString(R.string.text_MeetingPlace), rowText(pois, 0));
        assertEquals("Luke_1977", ((TextView) act.findViewById(R.id.my_id_tv)).getText().toString());
        // not ad-free: the stand-in banner is in place and shows nothing
        ViewGroup ads = act.findViewById(R.id.adViewContainer);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof BannerView);
        // "km" shows while the distance unit holds its seeded value.
        assertEquals("km", ((Button) act.findViewById(R.id.units_btn_iv)).getText().toString());
    }

    @Test
    public void shortDeviceNameAsksForOne() {
        // A two-letter name is too short, so opening starts DevIDdlgAct for a result in mode 1.
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_thisDevName), "ab");
        ScanListAct act = launch();
        Intent next = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(DevIDdlgAct.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("md", -1));
        // the device-id button opens the same dialog mode
        act.findViewById(R.id.this_dev_btn).performClick();
        ShadowActivity.IntentForResult button = shadowOf(act).getNextStartedActivityForResult();
        // The button starts the same dialog with request code 1224.
        assertEquals(1224, button.requestCode);
        assertEquals(1, button.intent.getIntExtra("md", -1));
    }

    @Test
    public void missingPermissionLeavesListsEmpty() {
        shadowApp.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScanListAct act = launch();
        // Drains the main looper so the message posted while opening runs before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((LinearLayout) act.findViewById(R.id.waitlist_ll)).getChildCount());
        // MessageDispatcher 4 asks again for the radar's permissions (request 12)
        assertEquals(12, shadowOf(act).getLastRequestedPermission().requestCode);
    }

    @Test
    public void unitsButtonTogglesAndPersists() {
        ScanListAct act = launch();
        Button units = act.findViewById(R.id.units_btn_iv);
        // Each click flips appCfg_distanceUnit between "0" and "1"; a fresh launch reads the
        // stored "1" and shows "mi".
        units.performClick();
        assertEquals("1", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_distanceUnit)));
        assertEquals("mi", ((Button) launch().findViewById(R.id.units_btn_iv)).getText().toString());
        units.performClick();
        assertEquals("0", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_distanceUnit)));
    }

    @Test
    public void checkboxesPersist() {
        ScanListAct act = launch();
        ((CheckBox) act.findViewById(R.id.heartbit_cb)).performClick();
        // Each click stores the checkbox's new state; alarm_out is checked by default, so its
        // click writes "0".
        assertEquals("1", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_heartAudioEnabled)));
        ((CheckBox) act.findViewById(R.id.alarm_out_cb)).performClick();
        assertEquals("0", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_alertOutOfRange)));
        ((CheckBox) act.findViewById(R.id.useGps_cb)).performClick();
        assertEquals("1", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_useGPS)));
        ((CheckBox) act.findViewById(R.id.lockscreen_alert_cb)).performClick();
        // This flag lives in the "japf" preferences, not the config table; the default of 1 here
        // means reading 0 proves the click wrote it.
        assertEquals(0, japf().getInt(app.getString(R.string.appShPref_lockScreenNotyfication), 1));
    }

    @Test
    public void startRunsTheRadar() {
        ScanListAct act = launch();
        // With every condition met, one click sets "scs" to 1 and "sfnc" to 0, schedules an
        // allow-while-idle alarm for AlarmReceiver and starts P2PBgService2 with the start action.
        act.findViewById(R.id.startstop_btn).performClick();
        assertEquals(1, japf().getInt("scs", 0));
        assertEquals(0, japf().getInt("sfnc", -1));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.allowWhileIdle);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("P2PBgSrvc2:start", startedService(P2PBgService2.class).getAction());
    }

    @Test
    public void wifiOffShowsItsHintAndStartsNothing() {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        ScanListAct act = launch();
        act.findViewById(R.id.startstop_btn).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.text_turnOnWiFi), ((TextView) hint.findViewById(R.id.hint_tv_white)).getText().toString());
        // The hint stops the start: "scs" stays 0 and P2PBgService2 is never started.
        assertEquals(0, japf().getInt("scs", 0));
        assertNull(startedService(P2PBgService2.class));
        // OK on the hint opens the Wi-Fi settings panel.
        hint.findViewById(R.id.ok_btn).performClick();
        assertEquals(Settings.Panel.ACTION_WIFI, shadowApp.getNextStartedActivity().getAction());
    }

    @Test
    public void gpsOffShowsItsHintAndOkOpensLocationSettings() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ScanListAct act = launch();
        act.findViewById(R.id.startstop_btn).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.text_LocationMustBeON), ((TextView) hint.findViewById(R.id.hint_tv_blue)).getText().toString());
        hint.findViewById(R.id.ok_btn).performClick();
        // The activity's own shadow is read here, since it started the location settings screen
        // itself.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
        assertEquals(0, japf().getInt("scs", 0));
    }

    @Test
    public void batteryOptimisedAppAsksToBeLeftOut() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        ScanListAct act = launch();
        act.findViewById(R.id.startstop_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent ask = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // The request carries this app's package as a package: URI, and the radar stays off.
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        assertEquals(0, japf().getInt("scs", 0));
    }

    @Test
    public void backgroundLocationHintAsksForIt() {
        // With GPS use on but background location not granted, the hint's OK requests
        // ACCESS_BACKGROUND_LOCATION and the radar is not started.
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_useGPS), "1");
        ScanListAct act = launch();
        act.findViewById(R.id.startstop_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, japf().getInt("scs", 0));
    }

    @Test
    public void gpsRadarFollowsTheFixesUntilStopped() {
        shadowApp.grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_useGPS), "1");
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The last known fix at 52.2 becomes LocationHolder2.lastLocation as soon as the radar
        // starts.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.2, 13.7));
        ScanListAct act = launch();
        act.findViewById(R.id.startstop_btn).performClick();
        assertEquals(52.2, LocationHolder2.lastLocation.getLatitude(), 1e-9);
        // A later fix at 52.3 reaches LocationHolder2.location once the main looper has delivered
        // it.
        gps.simulateLocation(fix(52.3, 13.8));
        ShadowLooper.idleMainLooper();
        assertEquals(52.3, LocationHolder2.location.getLatitude(), 1e-9);
        assertEquals("P2PBgSrvc2:start", startedService(P2PBgService2.class).getAction());
        // The second click stops the radar: "scs" goes to 0, the service gets the stop action and
        // every location listener is removed.
        act.findViewById(R.id.startstop_btn).performClick();
        assertEquals(0, japf().getInt("scs", 1));
        assertEquals("P2PBgSrvc2:stop", startedService(P2PBgService2.class).getAction());
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }

    /**
     * A GPS Location stamped with the current time; only latitude, longitude and time are set.
     */
    public static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void rowsOpenTheirEditors() {
        ScanListAct act = launch();
        ViewGroup peerRow = (ViewGroup) ((LinearLayout) act.findViewById(R.id.waitlist_ll)).getChildAt(0);
        // Child 1 of the first peer row opens EditPeerAct with request code 9091 and that peer's
        // id in "pi", taken as the first record PeerDao returns.
        peerRow.getChildAt(1).performClick();
        ShadowActivity.IntentForResult peer = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(EditPeerAct.class.getName(), peer.intent.getComponent().getClassName());
        assertEquals(9091, peer.requestCode);
        long id = ((PeerRecord) PeerDao.getPeers(app, new DatabaseHelper(app)).get(0)).id;
        assertEquals(id, peer.intent.getLongExtra("pi", -1));
        ViewGroup poiRow = (ViewGroup) ((LinearLayout) act.findViewById(R.id.poilist_ll)).getChildAt(0);
        // The POI row's view with id 2401 opens EditPOIAct with request code 9092 and a positive
        // "pid".
        poiRow.findViewById(2401).performClick();
        ShadowActivity.IntentForResult poi = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(EditPOIAct.class.getName(), poi.intent.getComponent().getClassName());
        assertEquals(9092, poi.requestCode);
        assertTrue(poi.intent.getLongExtra("pid", -1) > 0);
    }

    @Test
    public void clearResetsFoundFlags() {
        DatabaseHelper db = new DatabaseHelper(app);
        long id = ((PeerRecord) PeerDao.getPeers(app, db).get(0)).id;
        // The first peer is marked found before launch, so the clear button has a flag to reset to
        // 0.
        PeerDao.updatePeerFlag(app, id, db, 1);
        ScanListAct act = launch();
        act.findViewById(R.id.clear_btn).performClick();
        PeerRecord rec = (PeerRecord) PeerDao.getPeers(app, db).get(0);
        assertEquals(0, (int) rec.values.getAsInteger(app.getString(R.string.tc_peer_found_flag)));
        // Clearing also sends "BCL" to ServiceBeep.
        assertEquals("BCL", startedService(ServiceBeep.class).getAction());
    }

    @Test
    public void demoModeShowsYodaAndPlaysAnAlert() {
        // The "scsh" extra set to 1 shows the Yoda identity, hides paid_info_rl and leaves the ad
        // container empty.
        ScanListAct act = launch(new Intent(Intent.ACTION_MAIN).putExtra("scsh", 1));
        assertEquals("Yoda/02:00:00:00:01", ((TextView) act.findViewById(R.id.my_id_tv)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.paid_info_rl).getVisibility());
        assertEquals(0, ((ViewGroup) act.findViewById(R.id.adViewContainer)).getChildCount());
        act.findViewById(R.id.heartbit_lbl).performClick();
        // The click finishes the activity; draining 100 ms of the main looper lets the delayed
        // work start P2PMatchAlertAct with "ir" at 1.
        assertTrue(act.isFinishing());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent alert = shadowApp.getNextStartedActivity();
        assertEquals(P2PMatchAlertAct.class.getName(), alert.getComponent().getClassName());
        assertEquals(1, alert.getIntExtra("ir", 0));
    }

    @Test
    public void linksOpenStoreAndPrivacyPage() {
        ScanListAct act = launch();
        act.findViewById(R.id.appStore_btn).performClick();
        // The store link is the configured URL prefix followed by this package name.
        assertEquals(app.getString(R.string.text_playStoreUrlPrefixApp) + app.getPackageName(), shadowApp.getNextStartedActivity().getDataString());
        act.findViewById(R.id.pp_btn_iv).performClick();
        assertEquals(app.getString(R.string.pp_url_text), shadowOf(act).getNextStartedActivity().getDataString());
        // Neither link finishes the activity.
        assertFalse(act.isFinishing());
    }
}
