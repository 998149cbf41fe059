/*
 * Plays a heartbeat sound on request while keeping the CPU awake. Each intent runs on the
 * service's worker thread. It first puts the service in the foreground with an active or inactive
 * notification chosen by the "scs" preference, then stops if the heartbeat-audio config value is
 * "0". For "BPT" it takes a partial wake lock, runs UiTask 23 on a new thread and waits for it.
 * The lock sits in a static field, so it outlives any one service instance.
 */
package gmin.app.personalradar.free;

import android.Manifest;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import unnamed.UiTask;
import unnamed.AppDbSetup;
import unnamed.NotificationHelper2;

public class ServiceScanBeep extends IntentService {
    public static int lastState = -1;
    /** Music volume saved before the heartbeat plays; -1 when none is saved. */
    public static int savedVolume = -1;
    public Context appContext;
    public MediaPlayer mediaPlayer = null;
    public static PowerManager.WakeLock wakeLock;
    public ServiceScanBeep() {
        // IntentService uses this name for its worker thread.
        super("XTRB");
    }
    /**
     * Only a held lock is cleared. Without WAKE_LOCK permission the release is skipped, but the
     * field is still nulled. Exceptions from release are swallowed.
     */
    public static void releaseWakeLock(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                try {
                    wakeLock.release();
                } catch (Exception e) {}
            }
            wakeLock = null;
        }
    }
    public static void acquireWakeLock(Context context) {
        // The early return keeps repeated calls from stacking locks.
        if (wakeLock!=null && wakeLock.isHeld())return;
        PowerManager.WakeLock lock = null;
        if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
            PowerManager.WakeLock newLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rdr:lt:ASB643k93sbU");
            if (newLock != null) {
                try {
                    // Not reference-counted, so one release frees the lock however often it was
                    // acquired.
                    newLock.setReferenceCounted(false);
                    newLock.acquire();
                    lock = newLock;
                } catch (Exception e) {}
            }
        }
        // This is null when permission is missing or acquire threw, which drops any earlier unheld
        // lock object.
        wakeLock = lock;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onHandleIntent, so appContext is always set there.
        appContext = getApplicationContext();
    }
    @Override
    public void onDestroy() {
        // A heartbeat still playing keeps the lock; its completion releases it.
        if(wakeLock!=null && wakeLock.isHeld() && (mediaPlayer == null || !mediaPlayer.isPlaying())){
            releaseWakeLock(getApplicationContext());
        }
        super.onDestroy();
    }
    @Override
    public void onHandleIntent(Intent intent) {
        SharedPreferences sp = appContext.getSharedPreferences("japf", Context.MODE_PRIVATE);
        if (sp.getInt("scs", 0) == 1) {
            // The same id 15 is used on every intent, so each call replaces the one notification
            // rather than adding another.
            startForeground(15,NotificationHelper2.buildNotification(appContext, appContext.getString(R.string.app_name), getString(R.string.text_radarActive)));
        } else {
            startForeground(15,NotificationHelper2.buildNotification(appContext, appContext.getString(R.string.app_name), getString(R.string.text_radarInactive)));
        }

        // The notification is already posted, so disabled audio still leaves the service in the
        // foreground.
        if (AppDbSetup.getConfigValue(getApplicationContext(), getString(R.string.appCfg_heartAudioEnabled)).equals("0")) {return;}

        if (intent.getAction().equals("BPT")) {
            // The lock is taken before the thread starts and the intent waits for it; the sound's
            // end, or onDestroy when nothing plays, releases the lock.
            acquireWakeLock(getApplicationContext());
            Thread beep = new Thread(new UiTask(23,this));
            beep.start();
            // The join keeps the intent unfinished until the task returns. Interruption is
            // ignored.
            try { beep.join(); } catch (InterruptedException e) {}
        }

    }
}
