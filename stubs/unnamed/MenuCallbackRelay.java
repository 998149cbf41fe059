// Stand-in for androidx.appcompat.widget.ActionMenuView's MenuBuilder callback.
package unnamed;

public class MenuCallbackRelay {
    public Object menuView;
}
