package unnamed;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * Map moves: after a scroll or zoom the map is not animated to this device's position for 3 s,
 * so GPS updates don't pull the map back while the user looks around.
 */
public final class MapEventListener implements MapListener {
    public final MapOsmSetLocAct_rdr activity;

    public MapEventListener(MapOsmSetLocAct_rdr activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(ScrollEvent event) {
        activity.lastAnimateTime = System.currentTimeMillis() + 3000;
        return false;
    }

    @Override
    public boolean onZoom(ZoomEvent event) {
        activity.lastAnimateTime = System.currentTimeMillis() + 3000;
        return false;
    }
}
