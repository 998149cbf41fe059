// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl20 (kind 8).
package unnamed;

import android.view.View;

public class ViewBinder {
    public ViewBinder(int kind, View view) {
    }
}
