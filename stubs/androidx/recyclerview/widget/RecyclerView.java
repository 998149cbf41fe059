// Stand-in for androidx.recyclerview.widget.RecyclerView: only the members the code touches (mItemAnimator, mPostedAnimatorRunner).
package androidx.recyclerview.widget;

import unnamed.ItemAnimatorBase;

public class RecyclerView {
    public ItemAnimatorBase mItemAnimator;
    public boolean mPostedAnimatorRunner;
}
