// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator.ChangeInfo (UiTask's use).
package unnamed;

public class ChangeViewHolder {
    public AnimatedViewHolder oldHolder;
}
