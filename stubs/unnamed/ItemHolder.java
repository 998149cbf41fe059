// Stand-in for an androidx.recyclerview ViewHolder wrapper with a pending item.
package unnamed;

import android.view.View;

public class ItemHolder {
    public Object pending;

    public View getHolderView() {
        return null;
    }
}
