// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator.ChangeInfo.
package unnamed;

public class ChangeInfo {
    public ViewHolderItem oldHolder;
    public ViewHolderItem newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
