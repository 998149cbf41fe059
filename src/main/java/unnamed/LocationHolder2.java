package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Holds this device's position for the radar. requestLocation keeps the LocationManager in
 * manager and takes its last GPS fix; the listener (a LocationUpdateListener) then keeps location
 * and lastLocation up to date while the radar runs with GPS. location is this device's position
 * on the tracker, lastLocation the one advertised to peers.
 */
public final class LocationHolder2 {
    public static LocationManager manager;
    public static Location location;
    public static Location lastLocation;

    // true while the GPS provider was on at the last request
    public boolean enabled;
    public LocationListener listener;

    public final void requestLocation(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            enabled = false;
            return;
        }
        enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        try {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                location = last;
                lastLocation = last;
            }
        } catch (SecurityException e) {
        }
    }
}
