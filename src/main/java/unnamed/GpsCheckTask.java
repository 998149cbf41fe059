package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.widget.ImageView;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * Runs shortly after the map's GPS was switched on, while the GPS provider is still off: kind 0
 * shows the "location should be on" hint, whose OK opens the location settings (ActivityHolder
 * 0); kind 1 shows the GPS button as off until the provider is on.
 */
public final class GpsCheckTask implements Runnable {
    public final MapOsmSetLocAct_rdr activity;
    public final int kind;

    public GpsCheckTask(MapOsmSetLocAct_rdr activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        LocationManager locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (activity.isFinishing() || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        if (kind == 0) {
            ThemeUtils.showUsageHint(activity, activity.getString(R.string.text_LocationShouldBeON), null, activity.gpsStateListener);
        } else {
            activity.gpsEnabled = false;
            ((ImageView) activity.findViewById(R.id.my_location_iv)).setImageResource(
                    ThemeUtils.resolveThemeResourceId(activity, R.attr.ic_map_gps_btn_off));
            activity.updateMarkers2(activity.gpsFix);
        }
    }
}
