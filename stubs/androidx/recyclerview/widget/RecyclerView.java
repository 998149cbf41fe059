// Stand-in for androidx.recyclerview.widget.RecyclerView: f0 = mItemAnimator, D0 = mPostedAnimatorRunner.
package androidx.recyclerview.widget;

import unnamed.ItemAnimatorBase;

public class RecyclerView {
    public ItemAnimatorBase f0;
    public boolean D0;
}
