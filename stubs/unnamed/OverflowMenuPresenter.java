// Stand-in for androidx.appcompat.widget.ActionMenuPresenter's overflow state.
package unnamed;

import android.view.View;

public class OverflowMenuPresenter {
    public MenuModel menu;
    public OverflowPopup overflowPopup;
    public View menuView;
    public Runnable pendingOpenRunnable;
}
