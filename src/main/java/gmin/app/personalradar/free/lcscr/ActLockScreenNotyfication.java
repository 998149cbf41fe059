/*
 * Shows an activity over the lock screen. When the device is not interactive it wakes the screen
 * with a full wake lock, then asks to dismiss the keyguard and lays out a themed full-screen view
 * with two click listeners. Each onResume rebuilds the waitlist of selected peers from the
 * database and hides the navigation bar; the handler later repeats the hiding. A PurchaseReceiver
 * is registered from onStart to onStop. onStop also broadcasts "BCL" with "bst" 0 to
 * RTCAlarmRcv4Beep and releases the wake lock.
 */
package gmin.app.personalradar.free.lcscr;

import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.RTCAlarmRcv4Beep;

import java.util.ArrayList;

import unnamed.UiTask;
import unnamed.ActivityClickListener;
import unnamed.PurchaseReceiver;
import unnamed.BroadcastHelper;
import unnamed.ThemeUtils;
import unnamed.BaseActivity;
import unnamed.PeerRecord;
import unnamed.DatabaseHelper;
import unnamed.PeerDao;

public class ActLockScreenNotyfication extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public View rootView;
    public PurchaseReceiver broadcastReceiver;
    /**
     * This is acquired in onCreate only when the screen was off; otherwise it stays null.
     */
    public PowerManager.WakeLock wakeLock = null;
    public final UiTask hideNavBarTask;
    public final Handler uiHandler;

    /**
     * The Handler is bound to the looper of the constructing thread; hideNavBarTask is what
     * hideSystemUi schedules on it.
     */
    public ActLockScreenNotyfication() {
        // Activities are constructed on the main thread, so the tasks posted here run on the UI
        // thread.
        this.uiHandler = new Handler(Looper.myLooper());
        this.hideNavBarTask = new UiTask(0, this);
    }
    public void hideSystemUi() {
        final int sdkInt;
        final int flags;
        sdkInt=Build.VERSION.SDK_INT;
        // Below API 30 (R) the legacy visibility flags are used; from R on, the insets controller
        // hides the navigation bars. rootView must already be set, which onCreate does before
        // onResume calls this.
        if (sdkInt < Build.VERSION_CODES.R) {flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            rootView.setSystemUiVisibility(flags);
        } else {rootView.getWindowInsetsController().hide(WindowInsets.Type.navigationBars());}
        // Every call posts hideNavBarTask again one second later, so each onResume adds another
        // scheduled run.
        uiHandler.postDelayed(hideNavBarTask,1_000);
    }

    /**
     * Rebuilds waitlist_ll from scratch, adding one icon-and-name row per listed peer. The
     * DatabaseHelper is closed on both the early-null exit and the normal exit.
     */
    public void loadWaitlist() {
        final DatabaseHelper dbh;
        ImageView plusIconv;
        int textColor;
        ContentValues peerValues;
        TextView peerNameTv;
        final LinearLayout.LayoutParams layoutParams_icon;
        final LinearLayout.LayoutParams layoutParams_tv;
        final LinearLayout.LayoutParams layoutParams;
        LinearLayout container_linearlayout;
        dbh = new DatabaseHelper(this.getApplicationContext());

        // The icon is 80% of plusIcon_size, truncated to int. For example, 41 px gives 32.8, which
        // becomes 32.
        layoutParams_icon = new LinearLayout.LayoutParams(
                (int) (this.getResources().getDimensionPixelSize(R.dimen.plusIcon_size) * 0.8),
                (int) (this.getResources().getDimensionPixelSize(R.dimen.plusIcon_size) * 0.8));
        layoutParams_icon.setMargins(0, 0, this.getResources().getDimensionPixelSize(R.dimen.dialog_layout_padding), 0);
        layoutParams_icon.gravity = Gravity.CENTER_VERTICAL;

        layoutParams_tv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_tv.setMargins(
                this.getResources().getDimensionPixelSize(R.dimen.dialog_btn_paddingLeftRight),
                this.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV),
                this.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH),
                this.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV)
        );
        layoutParams_tv.gravity = Gravity.CENTER_VERTICAL;

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The lock_screen_content view is hidden on every call, even when no peer row follows.
        this.findViewById(R.id.lock_screen_content).setVisibility(View.GONE);
        LinearLayout ll = this.findViewById(R.id.waitlist_ll);
        // Clearing first stops rows from piling up across repeated onResume calls.
        ll.removeAllViews();
        final ArrayList<PeerRecord> peers = PeerDao.getPeers(this, dbh);
        // A null result leaves the list empty and the content hidden.
        if (peers == null) {
            dbh.close();
            return;
        }

        for (PeerRecord peerRecord : peers) {
            container_linearlayout = new LinearLayout(this);
            peerValues = peerRecord.values;
            plusIconv = new ImageView(this);
            // Peers whose selected flag is 0 are skipped, and the view objects already made for
            // them are discarded.
            if (peerValues.getAsInteger(getString(R.string.tc_peer_selected_flag)) == 0) continue;
            // This default survives only for found-flag values other than 0, 1 and -1. Such rows
            // get white text and an icon with no image set.
            textColor=ThemeUtils.resolveThemeColor(this,R.attr.textWhiteColor);
            if (peerValues.getAsInteger(getString(R.string.tc_peer_found_flag)) == 0) {
                plusIconv.setImageResource(R.drawable.ic_rdr_gray);

                textColor=ThemeUtils.resolveThemeColor(this,R.attr.textWhiteColor);
                // peers that were not found are not listed
                continue;

            } else if (peerValues.getAsInteger(getString(R.string.tc_peer_found_flag)) == 1) {
                // Flag 1 gives a green icon with textColor_d4, and flag -1 gives a red icon with
                // textColor_d1.
                plusIconv.setImageResource(R.drawable.ic_rdr_green);

                textColor=ThemeUtils.resolveThemeColor(this,R.attr.textColor_d4);

            } else if (peerValues.getAsInteger(getString(R.string.tc_peer_found_flag)) == -1) {

                plusIconv.setImageResource(R.drawable.ic_rdr_red);
                textColor=ThemeUtils.resolveThemeColor(this,R.attr.textColor_d1);

            }
            peerNameTv = new TextView(this);
            peerNameTv.setTextAppearance(R.style.lockScreen_labelStyle);

            peerNameTv.setTextColor(textColor);
            peerNameTv.setText(peerValues.getAsString(getString(R.string.tc_peer_name)));
            // Long names are cut at the end with an ellipsis within the MATCH_PARENT width.
            peerNameTv.setEllipsize(TextUtils.TruncateAt.END);

            container_linearlayout.addView(plusIconv, layoutParams_icon);
            container_linearlayout.addView(peerNameTv,layoutParams_tv);

            ((LinearLayout) this.findViewById(R.id.waitlist_ll)).addView(container_linearlayout, layoutParams);
        }
        dbh.close();
        ((LinearLayout) this.findViewById(R.id.waitlist_ll)).invalidate();

    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
       // Redoes the edge-to-edge window setup from onCreate whenever a configuration change is
       // delivered here.
       ThemeUtils.applyTransparentEdgeToEdge(this);

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        System.currentTimeMillis();
        final KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is showing. Only then is dismissal requested below.
        final boolean isKeyguardLocked = keyguardManager.inKeyguardRestrictedInputMode();
        final var pm = (PowerManager) this.getApplicationContext().getSystemService(POWER_SERVICE);
        if (!pm.isInteractive()) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at once. There is no timeout; onStop is
            // where the lock is released.
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Sc1:WLC");
            wakeLock.acquire();
        }
        if (isKeyguardLocked) {keyguardManager.requestDismissKeyguard(this, null);}
        this.setShowWhenLocked(true);
        this.setTurnScreenOn(true);
        // Window features must be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The theme is applied before super.onCreate and setContentView, so the layout inflates
        // with it.
        ThemeUtils.applyAppTheme(this,1);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_lock_screen_notyf);
        ThemeUtils.applyTransparentEdgeToEdge(this);

        // hideSystemUi applies its visibility changes to this view.
        rootView=findViewById(R.id.click_ll);

        new Handler();
        this.findViewById(R.id.click_ll).setOnClickListener(
                new ActivityClickListener(this, 0));
        this.findViewById(R.id.cancel_btn).setOnClickListener(
                new ActivityClickListener(this, 1));

        // The receiver listens for the given action through BroadcastHelper from onStart until
        // onStop.
        broadcastReceiver = new PurchaseReceiver(0, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes the list reflect database changes made while the screen
        // was away.
        this.loadWaitlist();
        this.hideSystemUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        final IntentFilter intentFilterBR = new IntentFilter("gmin.app.justarived.BROADCAST");
        BroadcastHelper.getInstance(this).registerReceiver(broadcastReceiver, intentFilterBR);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.broadcastReceiver != null) {
            BroadcastHelper.getInstance(this).unregisterReceiver(this.broadcastReceiver);
        }
        // Sent on every stop, including when the activity is only covered, not finished.
        final Intent intent = new Intent(getApplicationContext(), RTCAlarmRcv4Beep.class);
        intent.setAction("BCL");
        intent.putExtra("bst", 0);
        sendBroadcast(intent);

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

    }


}
