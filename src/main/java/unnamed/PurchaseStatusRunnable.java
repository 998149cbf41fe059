/*
 * Switches the purchase screen's spinner, buy button and status text to one of three states. It
 * touches views, so it belongs on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import gmin.app.personalradar.free.PurchaseProdAct;
import gmin.app.personalradar.free.R;

/** The purchase screen's state: 1 querying (spinner), 2 offline (no-network text), 3 online. */
public final class PurchaseStatusRunnable implements Runnable {
    public final PurchaseProdAct activity;
    public final int kind;

    public PurchaseStatusRunnable(PurchaseProdAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextView status = activity.findViewById(R.id.progress_spinner_tv);
        // Kind 1 leaves the status text as it was. Any kind other than 1 or 2 takes the default
        // branch, which hides the text but leaves the spinner and the buy button as they are.
        switch (kind) {
            case 1:
                activity.findViewById(R.id.progress_spinner).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.buy_btn).setVisibility(View.GONE);
                break;
            case 2:
                status.setText(activity.getString(R.string.text_NoNetworkConn));
                status.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.progress_spinner).setVisibility(View.GONE);
                break;
            default:
                status.setText("");
                status.setVisibility(View.GONE);
        }
    }
}
