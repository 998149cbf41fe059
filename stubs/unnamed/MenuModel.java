// Stand-in for androidx.appcompat.view.menu.MenuBuilder: its callback.
package unnamed;

public class MenuModel {
    public MenuCallbackRelay callback;
}
