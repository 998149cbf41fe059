// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package unnamed;

import android.view.View;

public class ViewHolderItem {
    /**
     * Mutable, unlike RecyclerView's final itemView.
     */
    public View itemView;
}
