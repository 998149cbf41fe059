// Stand-in for an androidx holder with a pending item and a view (UiTask kind 9).
package unnamed;

import android.view.View;

public class ItemHolder {
    public Object pending;

    public View getHolderView() {
        return null;
    }
}
