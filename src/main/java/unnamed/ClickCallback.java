package unnamed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import gmin.app.personalradar.free.ScanListAct;

/**
 * OK of a start-check hint shown by ClickHandler3 (a null message is the dialog's dismissal and
 * does nothing): 0 GPS is off, opens the location settings; 1 background location is missing,
 * asks for it ("Allow all the time"); with AppDbSetup(14) (kind 2) the app is battery optimised,
 * asks to be left out of the optimisation.
 */
public final class ClickCallback implements Handler.Callback {
    public final ClickHandler3 handler;
    public final int kind;

    public ClickCallback(ClickHandler3 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public ClickCallback(ClickHandler3 handler, AppDbSetup dbSetup) {
        this.handler = handler;
        this.kind = 2;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        ScanListAct act = handler.activity;
        switch (kind) {
            case 0:
                act.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 1:
                AppUtils.requestPermissions(act, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 3895);
                break;
            default:
                act.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + act.getPackageName())));
                break;
        }
        return false;
    }
}
