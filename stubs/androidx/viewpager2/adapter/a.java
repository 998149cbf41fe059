// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter's gc runnable host (R8 name a): k = mHasStaleFragments, l() = gcFragments.
package androidx.viewpager2.adapter;

public class a {
    public boolean k;

    public void l() {
    }
}
