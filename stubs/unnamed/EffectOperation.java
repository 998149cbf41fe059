// Stand-in for androidx.fragment.app.SpecialEffectsController.Operation: only its fragment (with the fragment's mView) and final state.
package unnamed;

import android.view.View;

public class EffectOperation {
    public FragmentRef fragment;
    public int finalState;

    public static class FragmentRef {
        public View mView;
    }
}
