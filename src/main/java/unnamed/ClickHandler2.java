/*
 * Click listener for the map screen, one instance per button, acting on the activity and its
 * MapView by the kind it was built with. OK and cancel end the screen with a result for the
 * caller, delete removes the stored place, the brightness kinds write system settings through
 * changeBrightness, and the rest toggle GPS, open the options menu or step the zoom.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * Buttons of the map screen, by kind: 0 OK (edit mode: returns "la"/"ln"/"lnm"/"lds"), 1 cancel,
 * 2 delete the stored place, 3 automatic brightness on/off, 4 brighter, 5 darker, 6 back,
 * 7 GPS on/off, 8 and 9 options menu, 10 zoom out, 11 zoom in.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final MapOsmSetLocAct_rdr activity;
    public final int kind;

    public ClickHandler2(MapOsmSetLocAct_rdr activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        MapOsmSetLocAct_rdr act = activity;
        MapView mapView = (MapView) act.findViewById(R.id.map);
        switch (kind) {
            case 0: {
                // A target of -1, -1 marks "no target"; for example, with no target and the map
                // centred at 52.2, 21.0, those two values are returned as la and ln.
                double lat = act.targetLat;
                double lon = act.targetLon;
                // without a target the map centre is the picked place
                if (lat == -1 && lon == -1) {
                    IGeoPoint centre = mapView.getMapCenter();
                    lat = centre.getLatitude();
                    lon = centre.getLongitude();
                }
                Intent data = new Intent();
                data.putExtra("la", lat);
                data.putExtra("ln", lon);
                data.putExtra("lnm", act.locationName);
                data.putExtra("lds", act.locationDesc);
                act.setResult(Activity.RESULT_OK, data);
                act.finish();
                break;
            }
            case 1:
                act.setResult(Activity.RESULT_CANCELED);
                act.finish();
                break;
            case 2:
                // The place is chosen by the static MapOsmSetLocAct_rdr.recordId, not by this
                // instance; the result is RESULT_OK without data, unlike OK, which carries la and
                // ln.
                PoiDao.deletePoi(MapOsmSetLocAct_rdr.recordId, act, act.dbHelper);
                act.setResult(Activity.RESULT_OK);
                act.finish();
                break;
            case 3:
            case 4:
            case 5:
                // The setting is written and the label refreshed only when ensureWriteSettings
                // returns false.
                if (!MapOsmSetLocAct_rdr.ensureWriteSettings(act)) {
                    changeBrightness(act.getContentResolver());
                    MapOsmSetLocAct_rdr.updateBrightnessLabel(act);
                }
                break;
            case 6:
                act.finish();
                break;
            case 7:
                if (act.gpsEnabled) {
                    // Turning GPS off clears the request flag, gpsEnabled and the last fix;
                    // turning it on only sets the flag and calls toggleGps, leaving gpsEnabled
                    // unchanged here.
                    MapOsmSetLocAct_rdr.gpsRequested = false;
                    act.gpsEnabled = false;
                    act.gpsFix = null;
                    act.toggleGps(false);
                } else {
                    MapOsmSetLocAct_rdr.gpsRequested = true;
                    act.toggleGps(true);
                }
                break;
            case 8:
            case 9:
                act.onCreateOptionsMenu(null);
                break;
            case 10:
                mapView.getController().zoomOut();
                break;
            case 11:
                mapView.getController().zoomIn();
                break;
        }
    }

    /** Kind 3 switches automatic brightness; 4 and 5 set manual brightness 25 steps (of 255) up or down. */
    private void changeBrightness(ContentResolver resolver) {
        // An unset mode reads as 0, which is SCREEN_BRIGHTNESS_MODE_MANUAL, so kind 3 then
        // switches to automatic.
        int auto = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        if (kind == 3) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    auto == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                            ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            return;
        }
        // Worked steps: an unset level reads as 128 and becomes 153 on brighter; 240 brighter
        // gives 265, clamped to 255; 10 darker gives -15, clamped to 1.
        int level = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128) + (kind == 4 ? 25 : -25);
        // Writing manual mode first means a step also turns automatic brightness off, so the
        // stepped level is the one that applies.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, Math.max(1, Math.min(255, level)));
    }
}
