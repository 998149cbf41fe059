// Stand-in for androidx.fragment DefaultSpecialEffectsController's end-view-transition holder.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransitionHolder {
    public ViewGroup view;
    public View transition;
    public Callback callback;

    public interface Callback {
        void onFinished();
    }
}
