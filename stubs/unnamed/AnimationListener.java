// Stand-in for DefaultItemAnimator's remove-animation listener.
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class AnimationListener extends AnimatorListenerAdapter {
    /**
     * Ignores all four; DefaultItemAnimator's listener finishes the removal on end.
     */
    public AnimationListener(ListItemAnimator animator, AnimatedViewHolder holder, ViewPropertyAnimator animation, View view) {
    }
}
