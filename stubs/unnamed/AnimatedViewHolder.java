// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (DefaultItemAnimator's use).
package unnamed;

import android.view.View;

public class AnimatedViewHolder {
    public View itemView;
}
