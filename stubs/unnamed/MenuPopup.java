// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper.
package unnamed;

public class MenuPopup {
    /**
     * Always false here.
     */
    public boolean isShowing() {
        return false;
    }
}
