/*
 * Turns a purchase-screen button click into either a restart request posted on the activity's
 * handler or closing the screen, chosen by kind.
 */
package unnamed;

import android.view.View;

import gmin.app.personalradar.free.PurchaseProdAct;

/** The purchase screen's buttons: 0 reload (restarts the screen, UiTask 17), 1 cancel. */
public final class PurchaseButtonListener implements View.OnClickListener {
    public final PurchaseProdAct activity;
    public final int kind;

    public PurchaseButtonListener(PurchaseProdAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 closes the screen.
        if (kind == 0) {
            activity.handler.post(new UiTask(17, this));
        } else {
            activity.finish();
        }
    }
}
