package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

/**
 * OK of a start-check hint that names a system setting (a null message is the dialog's dismissal
 * and does nothing): 2 battery saver is on, opens its settings; 3 Wi-Fi is off, opens the Wi-Fi
 * panel. Started from the app context that AppDbSetup(Context) keeps.
 */
public final class DialogCallback implements Handler.Callback {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg == null || AppDbSetup.appContext == null) {
            return false;
        }
        Intent intent;
        if (kind == 2) {
            intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = new Intent(Settings.Panel.ACTION_WIFI);
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppDbSetup.appContext.startActivity(intent);
        return false;
    }
}
