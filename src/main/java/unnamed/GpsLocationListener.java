package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.LocTrackerAct;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * GPS updates of one screen, chosen by kind: 0 the place editor (EditPOIAct), 1 the radar tracker (LocTrackerAct), 2 the map
 * (MapOsmSetLocAct_rdr).
 */
public final class GpsLocationListener implements LocationListener {
    public final Activity activity;
    public final int kind;

    public GpsLocationListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        switch (kind) {
            case 0:
                // the fix becomes the place's position; TaskRunner 3 shows it in the form
                EditPOIAct.lastLocation.setLatitude(location.getLatitude());
                EditPOIAct.lastLocation.setLongitude(location.getLongitude());
                new Handler(Looper.getMainLooper()).post(new TaskRunner(3, location, this));
                break;
            case 1: {
                // the new fix becomes the radar's centre; LOCUPDT redraws the radar and list
                LocTrackerAct tracker = (LocTrackerAct) activity;
                GpsState.lastLocation = location;
                LocationHolder2.location = location;
                if (tracker.orientation != null) {
                    tracker.orientation.lastLocation = tracker.orientation.location;
                    tracker.orientation.location = location;
                }
                storeLastKnown(location);
                BroadcastHelper.getInstance(tracker).sendBroadcast(new Intent("gmin.app.confquesttions.LOCUPDT"));
                break;
            }
            case 2:
                // DispatchRunnable 8 moves the map's own position marker on the UI thread
                storeLastKnown(location);
                ((MapOsmSetLocAct_rdr) activity).handler.post(new DispatchRunnable(8, location, this));
                break;
        }
    }

    /** The fix as "lat,lng" in appCfg_lastKnownLocation, where the map centres without a target. */
    private void storeLastKnown(Location location) {
        AppDbSetup.updateConfigValue(activity, activity.getString(R.string.appCfg_lastKnownLocation),
                location.getLatitude() + "," + location.getLongitude());
    }
}
