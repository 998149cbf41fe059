package unnamed;

import android.location.Location;

/**
 * This device's position as the radar draws it. It is never null: until the tracker's first fix
 * it stays at 0,0, which RadarView shows as the grey "no fix" centre.
 */
public final class GpsState {
    public static Location lastLocation = new Location("gps");

    private GpsState() {
    }
}
