// Stand-in for androidx.appcompat.widget.ActionMenuPresenter.OverflowPopup.
package unnamed;

import android.view.View;

public class OverflowPopup extends MenuPopup {
    public View anchorView;

    /**
     * Shows nothing here.
     */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
    }
}
