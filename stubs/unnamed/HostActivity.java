package unnamed;

import android.app.Activity;

/**
 * Stand-in for androidx FragmentActivity.HostCallbacks (FragmentHostCallback): the hosting
 * activity and its fragment manager.
 */
public final class HostActivity {
    public final Activity activity;
    public final ViewUpdater fragmentManager;

    public HostActivity(Activity activity) {
        this.activity = activity;
        this.fragmentManager = new ViewUpdater(this);
    }
}
