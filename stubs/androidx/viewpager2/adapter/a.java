// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (R8 name a): k = mIsInGracePeriod, l() = gcFragments().
package androidx.viewpager2.adapter;

public class a {
    public boolean k;

    public void l() {
    }
}
