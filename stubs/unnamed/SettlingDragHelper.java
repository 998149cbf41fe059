// Stand-in for androidx.customview.widget.ViewDragHelper (SwipeDismissBehavior's).
package unnamed;

public class SettlingDragHelper {
    public boolean continueSettling() {
        return false;
    }
}
