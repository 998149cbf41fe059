package unnamed;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent-info request task: run sends no request and calls no
 * listener, so no consent form is ever loaded.
 */
public final class LoadTask implements Runnable {
    public final Container container;
    public final Activity activity;
    public final FieldNames onUpdate;
    public final ActionBinder onShow;
    public final AppDbSetup onClose;
    public final int kind;
    // androidx.loader AsyncTaskLoader.LoadTask role (TaskRunner kind 6): its loader, cancel flag and status.
    public AsyncLoader loader;
    public final java.util.concurrent.atomic.AtomicBoolean cancelled = new java.util.concurrent.atomic.AtomicBoolean();
    public int status;

    public LoadTask(Container container, Activity activity, FieldNames onUpdate, ActionBinder onShow,
                    AppDbSetup onClose, int kind) {
        this.container = container;
        this.activity = activity;
        this.onUpdate = onUpdate;
        this.onShow = onShow;
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
