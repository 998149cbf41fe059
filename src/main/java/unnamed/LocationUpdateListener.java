package unnamed;

import android.location.Location;
import android.location.LocationListener;

/**
 * GPS updates while the radar runs (ScanListAct.locationHolder.listener): each fix becomes this
 * device's location in LocationHolder2.
 */
public final class LocationUpdateListener implements LocationListener {

    @Override
    public final void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        LocationHolder2.location = location;
        LocationHolder2.lastLocation = location;
    }
}
