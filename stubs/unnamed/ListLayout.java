// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager.
package unnamed;

import android.view.View;

/**
 * Both always return 0.
 */
public class ListLayout {
    public static int positionOf(View view) {
        return 0;
    }

    public int childCount() {
        return 0;
    }
}
