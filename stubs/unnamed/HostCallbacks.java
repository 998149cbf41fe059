package unnamed;

import android.app.Activity;

/**
 * Stand-in for androidx FragmentActivity.HostCallbacks (FragmentHostCallback): the hosting
 * activity and its fragment manager.
 */
public final class HostCallbacks {
    public final Activity activity;
    public final FragmentManager fragmentManager;

    public HostCallbacks(Activity activity) {
        this.activity = activity;
        this.fragmentManager = new FragmentManager(this);
    }
}
