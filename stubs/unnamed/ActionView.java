// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (expanded action view item).
package unnamed;

public class ActionView {
    public boolean collapseActionView() {
        return false;
    }
}
