/*
 * Robolectric tests for the osmdroid map activity and the radar tracker. The tests open the
 * screens with extras built from the seeded meeting place, feed fixes through the shadow
 * LocationManager and compass readings through the shadow SensorManager, then read views, fields
 * of the activities and config values. seed resets the static location state and listener that the
 * screens share, so a fix from one test cannot reach the next, and leaves the device offline so
 * that tile loading never reaches the network. After each simulated fix, the tests idle the main
 * looper before reading what the screen shows.
 */
package gmin.app.personalradar.free.map;

import static gmin.app.personalradar.free.ScanListActTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import gmin.app.personalradar.free.R;
import unnamed.AppDbSetup;
import unnamed.ColorTileOverlay;
import unnamed.DatabaseHelper;
import unnamed.GpsState;
import unnamed.LocationHolder2;
import unnamed.LocationState;
import unnamed.PeerDao;
import unnamed.PeerRecord;
import unnamed.PoiDao;
import unnamed.RadarView;

/** The OSM map screen and the radar tracker (issue 8). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMapZoomButtons.class)
public class MapAndTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened fresh in seed for each test and closed in closeDb.
     */
    private DatabaseHelper db;
    /**
     * Robolectric's LocationManager; tests push fixes through its shadow.
     */
    private LocationManager lm;

    @Before
    public void seed() {
        new AppDbSetup(app);
        AppDbSetup.createTablesAndSeed();
        db = new DatabaseHelper(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clears the listener the map stores statically, so a listener from an earlier map cannot
        // receive this test's fixes.
        MapOsmSetLocAct_rdr.locationListener = null;
        // Stored as an empty gps Location at 0,0 rather than null.
        GpsState.lastLocation = new Location("gps");
        LocationHolder2.location = null;
        // offline, so that osmdroid's tile downloader never reaches the network
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void closeDb() {
        db.close();
    }

    /**
     * Writes a config value under the key named by a string resource; the screens read it when
     * they are created, so call this before building one.
     */
    private void config(int name, String value) {
        AppDbSetup.updateConfigValue(app, app.getString(name), value);
    }

    /** The seeded meeting place: its id, and the map intent that opens it. */
    private Intent meetingPlace(int mode) {
        // The first stored POI is the seeded meeting place.
        PeerRecord poi = PoiDao.getPois(app, db).get(0);
        // Mode 2 only shows the place and mode 1 edits it; the tests below show that "lnm" and
        // "lds" come back in the edit result.
        return new Intent(app, MapOsmSetLocAct_rdr.class).putExtra("id", poi.id).putExtra("md", mode)
                .putExtra("la", poi.values.getAsDouble(app.getString(R.string.tc_poi_gpsLat)))
                .putExtra("ln", poi.values.getAsDouble(app.getString(R.string.tc_poi_gpsLon)))
                .putExtra("lnm", "Meeting").putExtra("lds", "15:30 !").putExtra("gpre", true);
    }

    /**
     * Opens a map, sends one fix and returns the distance text and unit joined by a space, for
     * example "5.6 km". The activity is destroyed afterwards so that its GPS listener is gone
     * before the next call opens another map.
     */
    private String distanceAfterFix(Intent intent) {
        ActivityController<MapOsmSetLocAct_rdr> c = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, intent).setup();
        MapOsmSetLocAct_rdr map = c.get();
        // 0.05 degrees due south of the target: 5560 m
        shadowOf(lm).simulateLocation(fix(52.237688 - 0.05, 13.783475));
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) map.findViewById(R.id.targetDistance_tv)).getText() + " "
                + ((TextView) map.findViewById(R.id.distanceUnit_tv)).getText();
        c.pause().stop().destroy();
        return shown;
    }

    @Test
    public void mapShowsStoredPlaceAndDistanceInKmThenMiles() {
        ActivityController<MapOsmSetLocAct_rdr> c = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, meetingPlace(2)).setup();
        MapOsmSetLocAct_rdr map = c.get();
        MapView mapView = map.findViewById(R.id.map);
        // The map opens centred on the target, within 1e-4 degrees.
        assertEquals(52.237688, mapView.getMapCenter().getLatitude(), 1e-4);
        assertEquals(13.783475, mapView.getMapCenter().getLongitude(), 1e-4);
        ItemizedIconOverlay<?> markers = map.markerOverlay;
        // Before any fix, the only marker is the target place.
        assertEquals(1, markers.size());
        assertEquals(52.237688, ((OverlayItem) markers.getItem(0)).getPoint().getLatitude(), 1e-6);
        // a share result that finds no text to share (the screen was recreated) sends nothing
        map.onActivityResult(9032, Activity.RESULT_OK, new Intent().putExtra("svi", R.id.sms_btn).putExtra("iss", "+4111"));
        assertNull(shadowOf(map).getNextStartedActivity());
        // a fix adds this device's marker; pausing switches GPS off and drops it with the fix
        shadowOf(lm).simulateLocation(fix(52.2, 13.78));
        shadowOf(Looper.getMainLooper()).idle();
        // The first fix adds at least one marker for this device.
        assertTrue(map.markerOverlay.size() > 1);
        c.pause();
        // Pausing removes the device marker, leaving only the place, and turns GPS off.
        assertEquals(1, map.markerOverlay.size());
        assertFalse(map.gpsEnabled);
        c.stop().destroy();

        // 5560 m gives "5.6 km"; with unit 1 the same distance is 5560 / 1609.344 = 3.45 miles,
        // which the screen shows as "3.5 mi".
        assertEquals("5.6 km", distanceAfterFix(meetingPlace(2)));
        config(R.string.appCfg_distanceUnit, "1");
        assertEquals("3.5 mi", distanceAfterFix(meetingPlace(2)));
    }

    @Test
    public void colourModeFromDialogIsStoredAndAppliedOnReopen() {
        MapOsmSetLocAct_rdr map = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, meetingPlace(2)).setup().get();
        map.findViewById(R.id.menu_btn_ll).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.day_night_mode_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The n1 button of the colour dialog picks mode 3, as the stored preference shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.n1_btn).performClick();
        // The restart after the choice is delayed, so 400 ms of looper time pass before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // The mode is kept in the shared preferences named after the package, not in the config
        // table.
        assertEquals(3, app.getSharedPreferences(app.getPackageName(), 0).getInt(app.getString(R.string.appShPref_mapColorModeID), 0));
        assertTrue(map.isFinishing());
        // The map restarts itself and passes its extras on, so the target's latitude is still
        // there.
        Intent restart = shadowOf(map).getNextStartedActivity();
        assertEquals(MapOsmSetLocAct_rdr.class.getName(), restart.getComponent().getClassName());
        assertEquals(52.237688, restart.getDoubleExtra("la", 0), 1e-6);

        MapOsmSetLocAct_rdr reopened = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, restart).setup().get();
        int mode = 0;
        // Searches the overlays for the colour tile overlay; if there is none, mode stays 0 and
        // the assert fails.
        for (Overlay o : ((MapView) reopened.findViewById(R.id.map)).getOverlays()) {
            if (o instanceof ColorTileOverlay) mode = ((ColorTileOverlay) o).colorMode;
        }
        assertEquals(3, mode);
    }

    @Test
    public void editModeReturnsPositionAndEditedName() {
        MapOsmSetLocAct_rdr map = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, meetingPlace(1)).setup().get();
        map.findViewById(R.id.menu_btn_ll).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.edit_loc_btn).performClick();
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.name_et)).setText("Gate B");
        dlg.findViewById(R.id.dlg_ok_btn).performClick();
        // OK returns the unchanged position, the edited name and the description as it was passed
        // in.
        map.findViewById(R.id.ok_btn).performClick();

        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent data = shadowOf(map).getResultIntent();
        assertEquals(52.237688, data.getDoubleExtra("la", 0), 1e-6);
        assertEquals(13.783475, data.getDoubleExtra("ln", 0), 1e-6);
        assertEquals("Gate B", data.getStringExtra("lnm"));
        assertEquals("15:30 !", data.getStringExtra("lds"));
    }

    @Test
    public void unknownRecordIdClosesMap() {
        // An id with no stored record makes the map finish at once with RESULT_OK.
        MapOsmSetLocAct_rdr map = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class,
                new Intent(app, MapOsmSetLocAct_rdr.class).putExtra("id", 9999L).putExtra("md", 2)).setup().get();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
    }

    @Test
    public void mapWithoutTargetCentresOnLastKnownLocationOrDefault() {
        // zoom 4 without a target: a screen pixel is several hundredths of a degree
        Intent noTarget = new Intent(app, MapOsmSetLocAct_rdr.class).putExtra("md", 2);
        MapView mapView = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, noTarget).setup().get().findViewById(R.id.map);
        // Without a target, the centre comes from the last known location in the config, within
        // 0.05 degrees.
        assertEquals(52.235136, mapView.getMapCenter().getLatitude(), 0.05);
        assertEquals(13.782740, mapView.getMapCenter().getLongitude(), 0.05);

        // Once that value is "unknown", the map falls back to a fixed default centre.
        config(R.string.appCfg_lastKnownLocation, "unknown");
        mapView = Robolectric.buildActivity(MapOsmSetLocAct_rdr.class, noTarget).setup().get().findViewById(R.id.map);
        assertEquals(52.51582, mapView.getMapCenter().getLatitude(), 0.05);
        assertEquals(13.45779, mapView.getMapCenter().getLongitude(), 0.05);
    }

    /** Both test peers found 0.0006 degrees from this device: one north-east, one south-west. */
    private void peersNear(double lat, double lon) {
        ArrayList<PeerRecord> peers = PeerDao.getPeers(app, db);
        for (int i = 0; i < 2; i++) {
            ContentValues cv = new ContentValues();
            cv.put(app.getString(R.string.tc_peer_found_flag), 1);
            cv.put(app.getString(R.string.tc_peer_gpsLat), (float) (lat + (i == 0 ? 0.0006 : -0.0006)));
            cv.put(app.getString(R.string.tc_peer_gpsLon), (float) (lon + (i == 0 ? 0.0006 : -0.0006)));
            cv.put(app.getString(R.string.tc_peer_gpsUpdtTs), System.currentTimeMillis());
            if (i == 1) cv.put(app.getString(R.string.tc_peer_name), "Red  Fox");
            PeerDao.updatePeer(peers.get(i).id, cv, app, db);
        }
    }

    @Test
    public void trackerDrawsAndListsFoundPeersTurnedByCompass() {
        // Relative to this point, the first peer is about 66.8 m north and 40.9 m east (0.0006
        // degrees of longitude at 52.24 degrees), which is roughly 78 m away.
        double lat = 52.2351, lon = 13.7827;
        peersNear(lat, lon);
        config(R.string.appCfg_currRdrRange, "200");
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sm).addSensor(acc);
        shadowOf(sm).addSensor(mag);

        LocTrackerAct tracker = Robolectric.buildActivity(LocTrackerAct.class).setup().get();
        // lying flat, top towards east: the field's horizontal part points to the device's left
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{0, 0, 9.81f}).build());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[]{-22, 0, -40}).build());
        shadowOf(lm).simulateLocation(fix(lat, lon));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen's azimuth from these two readings has to be -90 degrees, give or take 10, and
        // the radar view copies it as its rotation.
        assertEquals(-90, LocationState.azimuth, 10);
        RadarView rdr = (RadarView) ((ViewGroup) tracker.findViewById(R.id.rdrCircle_ll)).getChildAt(0);
        assertEquals(LocationState.azimuth, rdr.rotation, 1e-3);
        assertEquals(200, rdr.range);
        // a canvas that records the circles and turns it is asked to draw (any graphics mode)
        final ArrayList<float[]> circles = new ArrayList<>();
        final ArrayList<Float> turns = new ArrayList<>();
        // Only drawCircle and rotate(float) are recorded; everything else draws onto the bitmap.
        Canvas recorder = new Canvas(Bitmap.createBitmap(rdr.width, rdr.height, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(new float[]{cx, cy, radius});
            }

            @Override
            public void rotate(float degrees) {
                turns.add(degrees);
            }
        };
        rdr.draw(recorder);
        // The first rotation of a draw is the azimuth.
        assertEquals(LocationState.azimuth, turns.get(0), 1e-3);
        // turned display: every redraw takes its 90 degrees off the same heading
        rdr.displayRotation = Surface.ROTATION_90;
        for (int i = 0; i < 2; i++) {
            turns.clear();
            rdr.draw(recorder);
            assertEquals(LocationState.azimuth - 90, turns.get(0), 1e-3);
        }

        Location me = fix(lat, lon);
        for (PeerRecord pr : PeerDao.getPeers(app, db)) {
            Location peer = fix(pr.values.getAsFloat(app.getString(R.string.tc_peer_gpsLat)), pr.values.getAsFloat(app.getString(R.string.tc_peer_gpsLon)));
            // North offset: the distance to the point at the peer's latitude and this device's
            // longitude, signed by the latitude difference.
            float north = me.distanceTo(fix(peer.getLatitude(), lon)) * Math.signum((float) (peer.getLatitude() - lat));
            float east = me.distanceTo(fix(lat, peer.getLongitude())) * Math.signum((float) (peer.getLongitude() - lon));
            // 200 m from the centre is the radar's edge, half its width
            float x = rdr.width / 2f + east / 200 * rdr.width / 2f, y = rdr.height / 2f - north / 200 * rdr.width / 2f;
            boolean drawn = false;
            for (float[] c : circles) {
                // A marker matches when it lies within 1.5 px of the expected point and has radius
                // width/40, an integer division.
                drawn |= Math.abs(c[0] - x) < 1.5f && Math.abs(c[1] - y) < 1.5f && c[2] == rdr.width / 40;
            }
            assertTrue("peer marker at " + x + "," + y, drawn);
        }

        LinearLayout list = tracker.findViewById(R.id.peersList_ll);
        // Both found peers are listed, one row each.
        assertEquals(2, list.getChildCount());
        Location first = fix(PeerDao.getPeers(app, db).get(0).values.getAsFloat(app.getString(R.string.tc_peer_gpsLat)),
                PeerDao.getPeers(app, db).get(0).values.getAsFloat(app.getString(R.string.tc_peer_gpsLon)));
        LinearLayout row = (LinearLayout) list.getChildAt(0);
        assertEquals(app.getString(R.string.test_peer1_name), ((TextView) row.getChildAt(0)).getText().toString());
        // The row shows the distance rounded down to a multiple of 5 m; about 78 m shows as "75
        // m".
        assertEquals(5 * (int) (me.distanceTo(first) / 5) + " m", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void rangeButtonsStepThroughOptionsAndStoreRange() {
        config(R.string.appCfg_currRdrRange, "200");
        LocTrackerAct tracker = Robolectric.buildActivity(LocTrackerAct.class).setup().get();
        TextView label = tracker.findViewById(R.id.rangeValue_tv);
        // From 200, one step up gives 500 and three steps down give 50, so the options run 50,
        // 100, 200, 500 around this point.
        tracker.findViewById(R.id.rangePlus_btn).performClick();
        assertEquals("500 m", label.getText().toString());
        assertEquals("500", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_currRdrRange)));
        for (int i = 0; i < 3; i++) tracker.findViewById(R.id.rangeMinus_btn).performClick();
        assertEquals("50 m", label.getText().toString());
        assertEquals("50", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_currRdrRange)));
        // Twelve presses up from 50 m end on 150 km, which is stored in metres as 150000.
        for (int i = 0; i < 12; i++) tracker.findViewById(R.id.rangePlus_btn).performClick();
        assertEquals("150 km", label.getText().toString());
        assertEquals("150000", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_currRdrRange)));

        // imperial: 200 yd is 183 m
        config(R.string.appCfg_distanceUnit, "1");
        // 46 m is 50 yards (45.72 m) rounded to whole metres; the stored range stays in metres, so
        // 200 yd is stored as 183.
        config(R.string.appCfg_currRdrRange, "46");
        tracker = Robolectric.buildActivity(LocTrackerAct.class).setup().get();
        tracker.findViewById(R.id.rangePlus_btn).performClick();
        assertEquals("200 yd", ((TextView) tracker.findViewById(R.id.rangeValue_tv)).getText().toString());
        assertEquals("183", AppDbSetup.getConfigValue(app, app.getString(R.string.appCfg_currRdrRange)));
    }
}
