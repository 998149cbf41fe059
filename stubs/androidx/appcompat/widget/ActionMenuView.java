// Stand-in for androidx.appcompat.widget.ActionMenuView: K = mPresenter, L = mOnMenuItemClickListener.
package androidx.appcompat.widget;

import unnamed.ActionMenuPresenter;
import unnamed.MenuItemClickRelay;

public class ActionMenuView {
    public ActionMenuPresenter K;
    public MenuItemClickRelay L;
}
