// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: D0() = checkForGaps().
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean D0() {
        return false;
    }
}
