/*
 * Lock-screen notification click listener: every click finishes the activity, whatever its kind,
 * and kind 0 first starts the main list screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication;

/** ActLockScreenNotyfication: kind 0 (the list) opens the app's main screen, kind 1 (cancel) closes. */
public final class ActivityClickListener implements View.OnClickListener {
    public final ActLockScreenNotyfication activity;
    public final int kind;

    public ActivityClickListener(ActLockScreenNotyfication activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The new-task flag gives the list screen a task of its own, so it outlives the
            // activity that finishes right after.
            activity.startActivity(new Intent(activity, ScanListAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        activity.finish();
    }
}
