// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator.MoveInfo.
package unnamed;

public class ChangeInfoHolder {
    public AnimatedViewHolder holder;
}
