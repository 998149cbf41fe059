package unnamed;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's form-loaded listener (kind 9) that ScanListAct.loadConsentForm
 * passes to the form loader; the stand-in loader never calls it.
 */
public final class ResultCallback {
    public final int kind;
    public final Object owner;
    public final Activity activity;
    public final boolean flag;

    public ResultCallback(Object owner, Activity activity, int kind, boolean flag) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
        this.flag = flag;
    }

    /** UiTask kind 3: the continuation combining the loader's two fetch tasks (kind 0). */
    public ResultCallback(AdLoader loader, Output first, Output second, int kind) {
        this(loader, null, kind, false);
    }

    // Guava FutureCallback and ads launch-result roles of the same name: do nothing.
    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable error) {
    }

    public void onResult(int code) {
    }

    public void onLaunchResult(boolean launched) {
    }
}
