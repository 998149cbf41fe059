package unnamed;

import gmin.app.personalradar.free.EditPOIAct;

/** Kind 0: starts EditPOIAct's blinking GPS icon once the image view has taken the drawable. */
public final class BlinkRunnable implements Runnable {
    public final EditPOIAct activity;
    public final int kind;

    public BlinkRunnable(EditPOIAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.gpsAnimationDrawable.start();
    }
}
