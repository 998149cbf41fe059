/*
 * Shows a simpler lock-screen activity. onCreate wakes the screen with a full wake lock when the
 * device is not interactive, requests keyguard dismissal and saves the current brightness mode. It
 * then shows act_lscr_1 with theme 4 and no action bar, and routes label clicks to ClickHandler 1.
 * onStop releases the lock, restores the brightness mode when writing settings is allowed, and
 * broadcasts "BCL" to RTCAlarmRcv4Beep.
 */
package gmin.app.personalradar.free.lcscr;

import android.app.ActionBar;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.RTCAlarmRcv4Beep;

import unnamed.ClickHandler;
import unnamed.ThemeUtils;

public class ActLockScreenNotyfication2 extends Activity {
    public PowerManager.WakeLock wakeLock = null;
    /** The user's brightness mode when this screen opened; onStop puts it back. */
    public int brightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        final KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        final boolean isLocked = km.inKeyguardRestrictedInputMode();
        final var pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
        if (!pm.isInteractive()) {
            wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Sc1:WLC");
            // Acquired without a timeout; only onStop releases it.
            wakeLock.acquire();
        }
        if (isLocked) {
            km.requestDismissKeyguard(this, null);
        }
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        // If the setting is absent, the field's automatic default is kept.
        brightnessMode = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, brightnessMode);

        super.onCreate(savedInstanceState);
        ThemeUtils.applyAppTheme(this,4);
        // This call comes after super.onCreate but still before setContentView, which is the order
        // window features require.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ActionBar actionBar=this.getActionBar();
        // getActionBar is null when the theme has no action bar, so the hide is guarded.
        if(actionBar!=null){actionBar.hide();}
        this.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.setContentView(R.layout.act_lscr_1);


       // Only label_tv takes clicks on this screen.
       this.findViewById(R.id.label_tv)
               .setOnClickListener(new ClickHandler(1,this));



    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(wakeLock!=null && wakeLock.isHeld()){
            wakeLock.release();
        }
      // Puts back the brightness mode read in onCreate; only with the WRITE_SETTINGS grant, as
      // putInt throws a SecurityException without it.
      if (Settings.System.canWrite(this)) {
          Settings.System.putInt(getContentResolver(),
                  Settings.System.SCREEN_BRIGHTNESS_MODE,
                  brightnessMode);
      }
        // Same "BCL" and "bst" 0 signal as the other lock-screen activity.
        final Intent intent=new Intent(getApplicationContext(), RTCAlarmRcv4Beep.class);
        intent.setAction("BCL");
        intent.putExtra("bst",0);
        sendBroadcast(intent);
    }

}
