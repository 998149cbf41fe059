// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (kind 8).
package unnamed;

import android.view.View;

public class ViewWrapper {
    public View view;

    public ViewWrapper(int kind, View view) {
        this.view = view;
    }
}
