// Stand-in for androidx.appcompat.widget.Toolbar's ActionMenuView.OnMenuItemClickListener.
package unnamed;

public class MenuItemClickRelay {
    public Object toolbar;
}
