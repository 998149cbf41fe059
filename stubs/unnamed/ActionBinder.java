package unnamed;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's "show form if required" listener (kind 8) that ScanListAct hands
 * to the LoadTask; the stand-in request never calls it.
 */
public final class ActionBinder {
    public final int kind;
    public final Activity owner;
    public final Activity activity;

    public ActionBinder(int kind, Activity owner, Activity activity) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }
}
