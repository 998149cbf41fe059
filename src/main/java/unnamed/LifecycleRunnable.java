/*
 * Runnable that makes one deferred AdController call, chosen by the action code fixed at
 * construction. Codes 0, 1, 4 and 6 all destroy the controller, 2 pauses it, 3 resumes it, and 5
 * sends onSdkImpression with a fresh EventArgs(0).
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    public final int action;
    public final AdController target;

    public LifecycleRunnable(AdController adController, int action) {
        this.action = action;
        this.target = adController;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdController adController = this.target;
        switch (i) {
            case 0:
                adController.destroy();
                return;
            case 1:
                adController.destroy();
                return;
            case 2:
                adController.onPause();
                return;
            case 3:
                adController.onResume();
                return;
            case 4:
                adController.destroy();
                return;
            case 5:
                adController.sendEvent("onSdkImpression", new EventArgs(0));
                return;
            case 6:
                adController.destroy();
                return;
            default:
                // Reached by every code outside 0 to 6, negative ones included.
                adController.runPendingAction();
                return;
        }
    }
}
