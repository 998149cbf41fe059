// Stand-in for androidx.appcompat.widget.Toolbar.ExpandedActionViewMenuPresenter.
package unnamed;

public class MenuState {
    public ActionView actionView;
}
