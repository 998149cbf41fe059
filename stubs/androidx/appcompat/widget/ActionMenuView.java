// Stand-in for androidx.appcompat.widget.ActionMenuView: only the members the code reads (mPresenter, mOnMenuItemClickListener).
package androidx.appcompat.widget;

import unnamed.ActionMenuPresenter;
import unnamed.MenuItemClickRelay;

public class ActionMenuView {
    public ActionMenuPresenter mPresenter;
    public MenuItemClickRelay mOnMenuItemClickListener;
}
