// Stand-in for androidx.recyclerview.widget.FastScroller's hide animator state.
package unnamed;

import android.animation.ValueAnimator;

public class AnimatorHolder {
    public ValueAnimator animator;
    public int state;
}
