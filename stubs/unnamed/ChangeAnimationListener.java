// Stand-in for DefaultItemAnimator's change-animation listeners (0 old view, 1 new view).
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ChangeAnimationListener extends AnimatorListenerAdapter {
    public ChangeAnimationListener(ChangeAnimator animator, ChangeInfo change, ViewPropertyAnimator animation, View view, int kind) {
    }
}
