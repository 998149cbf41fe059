/*
 * Click listener for the match alert screen: every click finishes the alert, and kind 1 first
 * brings up the main list screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import gmin.app.personalradar.free.P2PMatchAlertAct;
import gmin.app.personalradar.free.ScanListAct;

/** P2PMatchAlertAct buttons: 0 (ok_btn) closes the alert; 1 (start_app_btn) opens ScanListAct. */
public final class AlertClickListener implements View.OnClickListener {
    public final P2PMatchAlertAct activity;
    public final int kind;

    public AlertClickListener(P2PMatchAlertAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            Intent intent = new Intent(activity, ScanListAct.class);
            // CLEAR_TOP with NEW_TASK reuses a list screen already in the task and closes what
            // sits above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
