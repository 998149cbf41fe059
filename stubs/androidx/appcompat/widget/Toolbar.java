// Stand-in for androidx.appcompat.widget.Toolbar: only the members the code reads (mMenuView, mExpandedMenuPresenter, mMenuHostHelper with its mMenuProviders).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MenuProviderHolder;
import unnamed.MenuState;

public class Toolbar {
    public ActionMenuView mMenuView;
    public MenuState mExpandedMenuPresenter;
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<MenuProviderHolder> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}
