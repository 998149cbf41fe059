package gmin.app.personalradar.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm tick (BTK) and cancel (BCL) of the alert chain: hands the action and its "bst" extra on to
 * ServiceBeep.
 */
public class RTCAlarmRcv4Beep extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("BTK".equals(action) || "BCL".equals(action)) {
            final Intent beep = new Intent(context, ServiceBeep.class);
            beep.setAction(action);
            beep.putExtra("bst", intent.getIntExtra("bst", 0));
            context.startForegroundService(beep);
        }
    }
}
