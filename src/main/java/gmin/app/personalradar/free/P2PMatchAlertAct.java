/*
 * Shows a small alert window for a nearby peer: the current time, the peer name from the "pn"
 * extra and a radar image chosen by the "ir" extra. The window is not touch-modal, so touches
 * outside it reach what lies behind. The OK and start-app buttons go to AlertClickListener by
 * index, Back finishes the activity, and onDestroy starts ServiceBeep in the foreground with
 * action "BCL" and "bst" 0.
 */
package gmin.app.personalradar.free;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.AlertClickListener;
import unnamed.ThemeUtils;
import unnamed.BaseActivity;

public class P2PMatchAlertAct extends BaseActivity {
    public static final int FLAG_NONE;
    public final P2PMatchAlertAct activity = P2PMatchAlertAct.this;

    static {
        FLAG_NONE = 0;
    }

    public P2PMatchAlertAct() {
        new Handler();
    }

    /**
     * Started with startForegroundService, so ServiceBeep must call startForeground soon after it
     * starts, as the platform requires.
     */
    public final void startBeepService() {

        final Context context = activity;
        final Intent beepIntent = new Intent(context, ServiceBeep.class);
        beepIntent.setAction("BCL");

        beepIntent.putExtra("bst",
                Integer.valueOf(0));

        context.startForegroundService(beepIntent);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeUtils.applyEdgeToEdge(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyDialogTheme(activity);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rmd_alert);
        ThemeUtils.applyEdgeToEdge(this);
        // Passing the flag as both value and mask turns on only FLAG_NOT_TOUCH_MODAL and keeps the
        // other window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        findViewById(R.id.ok_btn).setOnClickListener(new AlertClickListener(this, 0));
        findViewById(R.id.start_app_btn).setOnClickListener(new AlertClickListener(this, 1));

    }

    @Override
    public final void onDestroy() {
        // Runs on every destruction, whichever way the alert was closed.
        startBeepService();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes the alert; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();

        String peerId = getIntent().getStringExtra("di");
        String nearPeerName = getIntent().getStringExtra("pn");
        int imgRes = getIntent().getIntExtra("ir", -1);

        int rdrDrawableId;
        // 1 selects rdr2_scan_g and -1, also the value when "ir" is missing, selects rdr2_scan_r;
        // any other value, e.g. 0, returns early so no time, name or image is set.
        if (imgRes == 1) {
            rdrDrawableId = R.drawable.rdr2_scan_g;
        } else if (imgRes == -1) {
            rdrDrawableId = R.drawable.rdr2_scan_r;
        } else {
            return;
        }

        final Calendar c = Calendar.getInstance();
        // Follows the device's 12/24-hour setting: at 14:05 the 24-hour form gives "14:05" and, in
        // an English locale, the 12-hour form gives "2:05 pm".
        if (DateFormat.is24HourFormat(this)) {
            ((TextView) findViewById(R.id.time_tv)).setText(String.format("%tR", c));
        } else {
            ((TextView) findViewById(R.id.time_tv)).setText(String.format("%tl:%tM %tp", c, c, c));
        }
        ((TextView) findViewById(R.id.msg_tv)).setText(nearPeerName);
        ((ImageView) findViewById(R.id.rdr_iv)).setImageResource(rdrDrawableId);
    }

}
