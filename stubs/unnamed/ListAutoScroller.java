// Stand-in for androidx.core.widget.AutoScrollHelper (ListViewAutoScrollHelper): the state UiTask kind 1 steps.
package unnamed;

public class ListAutoScroller {
    public ScrollableListView target;
    public ScrollableListView listView;
    public ScrollRamp scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return false;
    }
}
