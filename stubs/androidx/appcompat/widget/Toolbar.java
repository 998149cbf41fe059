// Stand-in for androidx.appcompat.widget.Toolbar: only the R8-renamed members the code reads (s = mMenuView, f0 = expanded-menu state, b0 = MenuHostHelper).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MenuProviderHolder;
import unnamed.MenuState;

public class Toolbar {
    public ActionMenuView s;
    public MenuState f0;
    public final MenuHostHelper b0 = new MenuHostHelper();

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<MenuProviderHolder> u = new CopyOnWriteArrayList<>();
    }
}
