// Stand-in for androidx.recyclerview.widget.RecyclerView.State.
package unnamed;

public class ListState {
    public int itemCount() {
        return 0;
    }
}
