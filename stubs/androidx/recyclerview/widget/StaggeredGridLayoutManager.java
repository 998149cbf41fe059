// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: only the member the code calls (checkForGaps()).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean checkForGaps() {
        return false;
    }
}
