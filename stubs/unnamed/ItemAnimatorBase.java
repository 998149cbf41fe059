// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemAnimator.
package unnamed;

public class ItemAnimatorBase {
}
