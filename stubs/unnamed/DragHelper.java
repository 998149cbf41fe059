// Stand-in for androidx.customview.widget.ViewDragHelper (BottomSheetBehavior's).
package unnamed;

public class DragHelper {
    public boolean continueSettling() {
        // Always false, unlike ViewDragHelper, true while settling.
        return false;
    }

    public void setDragState(int state) {
    }
}
