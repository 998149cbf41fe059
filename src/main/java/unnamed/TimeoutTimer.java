/*
 * Posts itself on the activity's handler with a 30 s delay. When run, it either does nothing
 * because product details arrived, or replaces the spinner with the no-network text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import gmin.app.personalradar.free.PurchaseProdAct;
import gmin.app.personalradar.free.R;

/** Ends a product query that takes longer than 30 s: the spinner gives way to the no-network text. */
public final class TimeoutTimer implements Runnable {
    public static final long TIMEOUT_MILLIS = 30000L;
    public final PurchaseProdAct activity;

    public TimeoutTimer(PurchaseProdAct activity) {
        this.activity = activity;
    }

    public void start() {
        activity.handler.postDelayed(this, TIMEOUT_MILLIS);
    }

    public void cancel() {
        // Removes the pending run, so a query that ends in time leaves the screen untouched. It
        // does nothing when no run is pending.
        activity.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (PurchaseProdAct.detailsLoading) return;
        activity.findViewById(R.id.progress_spinner).setVisibility(View.GONE);
        TextView status = activity.findViewById(R.id.progress_spinner_tv);
        status.setText(activity.getString(R.string.text_NoNetworkConn));
        status.setVisibility(View.VISIBLE);
    }
}
