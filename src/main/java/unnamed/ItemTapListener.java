package unnamed;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * Marker gestures on the map: a tap on a marker is consumed, so it does not reach the map below
 * (where a tap in edit mode would move the target); long presses go on to the map.
 */
public final class ItemTapListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {

    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return true;
    }

    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        return false;
    }
}
