// Stand-in for androidx.appcompat.widget.ActionMenuPresenter.
package unnamed;

public class ActionMenuPresenter extends OverflowMenuPresenter {
    /**
     * Always false here; appcompat's opens an existing overflow and returns true.
     */
    public boolean showOverflowMenu() {
        return false;
    }
}
