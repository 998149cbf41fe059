// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: only the members the code touches (mIsInGracePeriod, gcFragments()).
package androidx.viewpager2.adapter;

public class FragmentStateAdapter {
    public boolean mIsInGracePeriod;

    public void gcFragments() {
    }
}
