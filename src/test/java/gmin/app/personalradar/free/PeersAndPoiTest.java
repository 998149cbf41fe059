/*
 * Exercises the peer and place screens and the found/lost alert on Robolectric, using the seeded
 * database plus a configured device name. Each test starts activities through the start helper,
 * types into EditTexts and clicks buttons. It then checks rows through PeerDao, PoiDao or
 * CipherUtil, and checks the intents, services, dialogs and popups the shadows recorded. One
 * DatabaseHelper is opened after the seed, shared by the lookup helpers and closed after each
 * test. The scan test also reads static state exposed by EditPeerAct and CipherUtil: the popup,
 * the device dialog and the worker thread.
 */
package gmin.app.personalradar.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDbSetup;
import unnamed.BroadcastHelper;
import unnamed.CipherUtil;
import unnamed.DatabaseHelper;
import unnamed.PeerCheckBox;
import unnamed.PeerDao;
import unnamed.PeerRecord;
import unnamed.PoiDao;

/** Watch list, peer editing with the device scan, place editing and the found/lost alert (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class PeersAndPoiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened only after the seed so that lookups see the seeded rows, and closed again in close().
     */
    private DatabaseHelper db;

    @Before
    public void seed() {
        // the main screen lists peers and places only once the radar's permissions and a device name are there
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.POST_NOTIFICATIONS);
        new AppDbSetup(app);
        AppDbSetup.createTablesAndSeed();
        // Written once the tables exist, under the config key named by appCfg_thisDevName.
        AppDbSetup.updateConfigValue(app, s(R.string.appCfg_thisDevName), "Luke_1977");
        db = new DatabaseHelper(app);
    }

    @After
    public void close() {
        db.close();
    }

    private String s(int id) {
        return app.getString(id);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given milliseconds and runs everything due in
        // that span. The tests use it to pass the 15 s scan and the delayed finish after a delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk that collects the text of every TextView, buttons included. It applies no
     * visibility filter, so hidden or empty views count too. The caller's list is filled and
     * returned.
     */
    private static ArrayList<String> texts(View view, ArrayList<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Linear scan over all peers that returns the first one whose tc_peer_name equals the name, or
     * null if there is none. A null name argument would throw.
     */
    private PeerRecord peerNamed(String name) {
        for (PeerRecord p : PeerDao.getPeers(app, db)) {
            if (name.equals(p.values.getAsString(s(R.string.tc_peer_name)))) return p;
        }
        return null;
    }

    private PeerRecord poiNamed(String name) {
        for (PeerRecord p : PoiDao.getPois(app, db)) {
            if (name.equals(p.values.getAsString(s(R.string.tc_poi_name)))) return p;
        }
        return null;
    }

    /**
     * setClass points the intent at the requested activity, so callers can pass a bare Intent that
     * only carries extras. The activity is returned after full setup.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    @Test
    public void uncheckedPeerLeavesTheWatchListAndNameOpensEditor() {
        PeersMgmtAct act = start(PeersMgmtAct.class, new Intent());
        ViewGroup list = act.findViewById(R.id.waitlist_ll);
        // The seed is expected to give two watched rows, and each row's checkbox must start
        // checked.
        assertEquals(2, list.getChildCount());
        PeerCheckBox cb = (PeerCheckBox) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(cb.isChecked());
        cb.performClick();
        // Unchecking must clear tc_peer_selected_flag at once, before ok is pressed.
        assertEquals(0, (int) PeerDao.getPeer(cb.peerId, app, db).getAsInteger(s(R.string.tc_peer_selected_flag)));

        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(act).getNextStartedActivityForResult();
        // Tapping the name in the second row opens EditPeerAct for result with request code 9083.
        // The intent carries that peer's id under "pi".
        assertEquals(9083, edit.requestCode);
        assertEquals(EditPeerAct.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(peerNamed(s(R.string.test_peer2_name)).id, edit.intent.getLongExtra("pi", -1));

        act.findViewById(R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // After ok, the main screen's watch list drops the unchecked first peer and keeps the
        // second.
        ArrayList<String> watched = texts(start(ScanListAct.class, new Intent()).findViewById(R.id.waitlist_ll), new ArrayList<>());
        assertFalse(watched.contains(s(R.string.test_peer1_name)));
        assertTrue(watched.contains(s(R.string.test_peer2_name)));
    }

    @Test
    public void editPeerRefusesEmptyIdThenInsertsUpdatesAndDeletes() {
        EditPeerAct add = start(EditPeerAct.class, new Intent());
        assertEquals(View.GONE, add.findViewById(R.id.del_btn).getVisibility());
        type(add, R.id.name_et, "Anna");
        add.findViewById(R.id.ok_btn).performClick();
        // A name alone is refused: the screen stays open and a dialog asks for the device ID.
        assertFalse(add.isFinishing());
        assertEquals("Device ID ?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_text1)).getText().toString());
        type(add, R.id.mac_et, " anna/1a:2b ");
        type(add, R.id.pass_et, "pw");
        add.findViewById(R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PeerRecord anna = peerNamed("Anna");
        // The surrounding spaces typed into the ID are trimmed before the insert.
        assertEquals("anna/1a:2b", anna.values.getAsString(s(R.string.tc_peer_devid)));

        EditPeerAct edit = start(EditPeerAct.class, new Intent().putExtra("pi", anna.id));
        assertEquals("pw", text(edit, R.id.pass_et));
        type(edit, R.id.name_et, "Anna B");
        edit.findViewById(R.id.ok_btn).performClick();
        assertEquals("Anna B", PeerDao.getPeer(anna.id, app, db).getAsString(s(R.string.tc_peer_name)));
        // Renaming updates Anna's row in place, so the count stays at the two seeded peers plus
        // Anna.
        assertEquals(3, PeerDao.getPeers(app, db).size());

        EditPeerAct del = start(EditPeerAct.class, new Intent().putExtra("pi", anna.id));
        del.findViewById(R.id.del_btn).performClick();
        // The finish is expected within 500 ms of the delete click, not at once.
        idle(500);
        assertTrue(del.isFinishing());
        assertNull(PeerDao.getPeer(anna.id, app, db));
    }

    @Test
    public void scanStartsRadarListsBroadcastIdsAndFillsThePickedOne() throws Exception {
        // Exact alarms are allowed before the scan starts. The scan must then set "scs" to 1 in
        // "japf", start the service with action "P2PBgSrvc2:start" and show the progress popup.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        EditPeerAct act = start(EditPeerAct.class, new Intent());
        act.findViewById(R.id.scan_btn).performClick();
        assertEquals(1, app.getSharedPreferences("japf", Context.MODE_PRIVATE).getInt("scs", 0));
        assertEquals("P2PBgSrvc2:start", shadowOf(app).getNextStartedService().getAction());
        assertTrue(act.popupWindow.isShowing());

        BroadcastHelper helper = BroadcastHelper.getInstance(act);
        // The same ID arriving twice must produce only one device row, so three broadcasts give
        // two rows.
        for (String id : new String[]{"bob/9f:8e", "eve/01:02", "bob/9f:8e"}) {
            helper.sendBroadcast(new Intent("gmin.app.justarived.BROADCAST").putExtra("api", id));
        }
        // After 15 s the progress popup must be closed and the device list dialog shown.
        idle(15000);
        assertFalse(act.popupWindow.isShowing());
        ViewGroup devices = CipherUtil.dialogView.findViewById(R.id.dlg_scroll_ll);
        assertEquals(2, devices.getChildCount());
        devices.getChildAt(1).performClick();
        idle(100);
        assertFalse(CipherUtil.dialogPopup.isShowing());
        assertEquals("eve/01:02", text(act, R.id.mac_et));
        // Waits up to 20 s for the static worker thread to end, then idles so its last posted
        // update applies before the progress bar is read.
        EditPeerAct.worker.join(20000);
        idle(100);
        // the progress bar counted the 15 s
        assertEquals(15, ((SeekBar) act.popupWindow.getContentView().findViewById(R.id.progress_sb)).getProgress());
    }

    @Test
    public void savesNewPlaceAndEditsOneShownInMainList() {
        // A new place is started with "pid" as the string "-1", while edits pass the row id as a
        // long.
        EditPOIAct add = start(EditPOIAct.class, new Intent().putExtra("pid", "-1"));
        type(add, R.id.name_et, "Kiosk");
        add.findViewById(R.id.ok_btn).performClick();
        assertFalse(add.isFinishing());
        assertEquals("Location ?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_text1)).getText().toString());
        // The latitude is typed with a comma and still stored as 52.5, so a comma decimal
        // separator is accepted.
        type(add, R.id.gps_lat_et, "52,5");
        type(add, R.id.gps_lon_et, "13.25");
        add.findViewById(R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(52.5, poiNamed("Kiosk").values.getAsDouble(s(R.string.tc_poi_gpsLat)), 1e-9);

        long meeting = poiNamed(s(R.string.text_MeetingPlace)).id;
        EditPOIAct edit = start(EditPOIAct.class, new Intent().putExtra("pid", meeting));
        // The seeded meeting place's latitude is shown with six decimals.
        assertEquals("52.237688", text(edit, R.id.gps_lat_et));
        type(edit, R.id.name_et, "Meeting 2");
        edit.findViewById(R.id.ok_btn).performClick();
        // Renaming keeps the stored longitude 13.783475 unchanged.
        assertEquals(13.783475, poiNamed("Meeting 2").values.getAsDouble(s(R.string.tc_poi_gpsLon)), 1e-9);

        ArrayList<String> pois = texts(start(ScanListAct.class, new Intent()).findViewById(R.id.poilist_ll), new ArrayList<>());
        assertTrue(pois.contains("Kiosk"));
        assertTrue(pois.contains("Meeting 2"));
    }

    @Test
    public void placeTakesGpsFixAndMapResult() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the activity starts, so the GPS button can request a
        // fix from it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        EditPOIAct act = start(EditPOIAct.class, new Intent().putExtra("pid", 1L));
        act.findViewById(R.id.gps_btn_iv).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        fix.setLongitude(11.5);
        shadowOf(lm).simulateLocation(fix);
        idle(100);
        // The fix 48.1 / 11.5 is shown with six decimals, giving 48.100000 and 11.500000.
        assertEquals("48.100000", text(act, R.id.gps_lat_et));
        assertEquals("11.500000", text(act, R.id.gps_lon_et));

        act.findViewById(R.id.map_btn_iv).performClick();
        ShadowActivity.IntentForResult map = shadowOf(act).getNextStartedActivityForResult();
        // The map opens with request code 13452 and gets the current latitude under "la".
        assertEquals(13452, map.requestCode);
        assertEquals(48.1, map.intent.getDoubleExtra("la", 0), 1e-9);
        shadowOf(act).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("la", 47.25).putExtra("ln", 8.5).putExtra("lnm", "Lake").putExtra("lds", "swim"));
        idle(100);
        assertEquals("47.250000", text(act, R.id.gps_lat_et));
        assertEquals("8.500000", text(act, R.id.gps_lon_et));
        assertEquals("Lake", text(act, R.id.name_et));
    }

    @Test
    public void placeIsDeletedOnlyAfterConfirmation() {
        long car = poiNamed(s(R.string.text_TheCar)).id;
        EditPOIAct act = start(EditPOIAct.class, new Intent().putExtra("pid", car));
        act.findViewById(R.id.del_btn).performClick();
        // The confirmation is a popup window, and cancel must close it without deleting the place
        // or finishing the activity.
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.cancel_btn).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(act.isFinishing());
        assertNotNull(CipherUtil.getPoi(car, app, db));

        act.findViewById(R.id.del_btn).performClick();
        // The popup is fetched again after the second click, so ok is pressed on the popup that
        // click showed.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertNull(CipherUtil.getPoi(car, app, db));
    }

    @Test
    public void alertShowsFoundOrLostPeerAndStopsTheSoundWhenClosed() {
        ActivityController<P2PMatchAlertAct> found = Robolectric.buildActivity(P2PMatchAlertAct.class,
                new Intent(app, P2PMatchAlertAct.class).putExtra("pn", "Anna").putExtra("ir", 1)).setup();
        assertEquals("Anna", text(found.get(), R.id.msg_tv));
        assertEquals(R.drawable.rdr2_scan_g, shadowOf(((ImageView) found.get().findViewById(R.id.rdr_iv)).getDrawable()).getCreatedFromResId());
        found.get().findViewById(R.id.start_app_btn).performClick();
        assertEquals(ScanListAct.class.getName(), shadowOf(found.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(found.get().isFinishing());
        found.destroy();
        // Only after destroy is the "BCL" service intent to ServiceBeep expected among the started
        // services.
        Intent beep = shadowOf(app).getNextStartedService();
        assertEquals("BCL", beep.getAction());
        assertEquals(ServiceBeep.class.getName(), beep.getComponent().getClassName());

        P2PMatchAlertAct lost = start(P2PMatchAlertAct.class, new Intent().putExtra("pn", "Bob").putExtra("ir", -1));
        assertEquals(R.drawable.rdr2_scan_r, shadowOf(((ImageView) lost.findViewById(R.id.rdr_iv)).getDrawable()).getCreatedFromResId());
    }
}
