/*
 * Drives a repeating audio alert from a chain of exact alarms. Each accepted intent first puts the
 * service in the foreground with a notification reflecting the "scs" preference. A tick ("BTK"
 * with "bst" 1) or a start ("BST") then schedules the next alarm up to 10 seconds ahead, takes a
 * wake lock and runs a BeepRunnable on a joined thread; "BCL", or a tick without the beep mark,
 * ends the chain through stopBeep. When audio alerts are off, ticks only reschedule. playAlert
 * checks the ringer mode, reads the stored sound and volume, sets the music stream volume and
 * plays the sound. The static wake lock, skip flag and alarm id are shared by these steps and
 * across service instances in the process.
 */
package gmin.app.personalradar.free;

import android.Manifest;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AppDbSetup;
import unnamed.BeepCompletionListener;
import unnamed.BeepRunnable;
import unnamed.DatabaseHelper;
import unnamed.NotificationHelper2;

public class ServiceBeep extends IntentService {
    /**
     * Holds the lock from acquireWakeLock until releaseWakeLock or onDestroy drops it; it is null
     * after any release path or a failed acquire.
     */
    public static PowerManager.WakeLock wakeLock;
    /**
     * Set by stopBeep; the next tick clears it instead of beeping or rescheduling, and a "BST"
     * start clears it too.
     */
    public static boolean skipNextAlarm;
    /**
     * The request code and data id of the most recently scheduled alarm; stopBeep needs it to
     * build a matching PendingIntent to cancel.
     */
    public static int alarmId;
    public MediaPlayer mediaPlayer = null;
    /**
     * -1 means no volume was saved, so the failure path in playAlert knows whether to restore one.
     */
    public static int originalVolume = -1;
    public Context appContext;

    public ServiceBeep() {
        // Names the IntentService worker thread; onHandleIntent runs there, one intent at a time.
        super("XTRB");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public final void onDestroy() {
        // release wakelock if held, unless the alert still plays: its completion releases it then
        if(wakeLock != null && wakeLock.isHeld() && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED
                    && wakeLock != null) {
                try {
                    wakeLock.release();
                } catch(Exception e) {}
            }
            // Cleared even when the release was skipped for lack of permission, so the next
            // acquireWakeLock creates a fresh lock.
            wakeLock = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String action = intent.getAction();

        // Any other action, or none, skips the foreground call and all the work below.
        if (action != null && (action.equals("BTK") || action.equals("BST") || action.equals("BCL"))) {
            SharedPreferences prefs = appContext.getSharedPreferences("japf", MODE_PRIVATE);
            int serviceState = prefs.getInt("scs", 0);

            // Runs for every accepted intent with the same id 15, so the one notification is
            // updated rather than duplicated; only its text differs between scs 1 and other
            // values.
            if (serviceState == 1)
                startForeground(15, NotificationHelper2.buildNotification(appContext, appContext.getString(R.string.app_name), getString(R.string.text_radarActive)));
            else
                startForeground(15, NotificationHelper2.buildNotification(appContext, appContext.getString(R.string.app_name), getString(R.string.text_radarInactive)));

            // check current audio alert settings
            String audioEnabled = AppDbSetup.getConfigValue(appContext, appContext.getString(R.string.appCfg_alertAudioEnabled));
            // The stored flag must be numeric text, since parseInt throws on null or on anything
            // else; with audio off the chain only reschedules, and only while no stop is pending.
            if(Integer.parseInt(audioEnabled) == 0) {
                if (!skipNextAlarm)
                    scheduleAlarm();
                return;
            }

            if (action.equals("BTK")) {
                // A pending stop swallows this tick: the flag is cleared and nothing is scheduled,
                // which ends the chain.
                if(!skipNextAlarm) {
                    int beepStyleTag = 0;
                    beepStyleTag = intent.getIntExtra("bst", 0);
                    if (beepStyleTag == 1) {
                        // The next tick is scheduled before the beep, so the 10-second rhythm does
                        // not drift by the playback time.
                        scheduleAlarm();
                        acquireWakeLock(getApplicationContext()); // keep the CPU awake while beeping
                        Thread beep = new Thread(new BeepRunnable(this, 0));
                        beep.start();
                        // Joining keeps onHandleIntent from returning while the beep thread runs,
                        // so the service does not finish the intent before the runnable does.
                        try { beep.join(); } catch (InterruptedException e) {} // playing, or done
                    } else
                        stopBeep();
                } else
                    skipNextAlarm = false;
            } else if(action.equals("BST")) {
                // A start clears any pending stop so that its own first tick is not swallowed.
                skipNextAlarm = false;
                scheduleAlarm();
                acquireWakeLock(getApplicationContext()); // keep the CPU awake while beeping
                Thread beep = new Thread(new BeepRunnable(this, 1));
                beep.start();
                try { beep.join(); } catch (InterruptedException e) {} // playing, or done
            } else if(action.equals("BCL")) {
                stopBeep();
            }
        }
    }

    public final void stopBeep() {
        // Set before cancelling, so a tick that has already fired and is still queued is swallowed
        // in onHandleIntent.
        skipNextAlarm = true;
        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(getApplicationContext(), RTCAlarmRcv4Beep.class);
        alarmIntent.setAction("BTK"); // the scheduled tick's action, so that cancel matches its PendingIntent
        // Extras are not compared when PendingIntents are matched, so "bst" 0 here still matches
        // the alarm scheduled with 1; the action, data URI and request code must match.
        alarmIntent.putExtra("bst", 0);
        alarmIntent.setData(Uri.parse("myalarms://"+alarmId));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), alarmId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

        if (mediaPlayer != null) {
            try {
                // reset then release frees the player, and nulling it makes playAlert build a new
                // one next time.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {    }
        }
        stopSelf();
    }
    public final void scheduleAlarm() {
        SharedPreferences prefs = getSharedPreferences("japf", MODE_PRIVATE);
        int serviceState = prefs.getInt("scs", 0);
        // A stored service state of 0 ends the chain here: no alarm is set and the service stops
        // itself.
        if(serviceState == 0) {
            stopSelf();
            return;
        }

        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        Calendar calNow = Calendar.getInstance();
        long alarmTime = 10000L + calNow.getTimeInMillis(); // 10 seconds from now
        try {
            // Integer division floors to a 10-second boundary, so the alarm lands after now and at
            // most 10 s later. Example: a now ending in ...03,456 ms gives ...13,456, floored to
            // ...10,000, about 6.5 s ahead.
            alarmTime /= 10000L; alarmTime *= 10000L;
        } catch (Exception e) {
            alarmTime /= 10000L; alarmTime *= 10000L;
        } // rounded down to 10 seconds
        Intent alarmIntent = new Intent(getApplicationContext(), RTCAlarmRcv4Beep.class);
        alarmIntent.setAction("BTK"); // set intent filter to differentiate from redundant beep intent
        alarmIntent.putExtra("bst", 1); // mark for beep activity
        // request code derived from the alarm's day, hour, minute and second
        calNow.setTimeInMillis(alarmTime);
        // Example: day 5 at 14:30:20 gives 5*86400 + 14*3600 + 30*60 + 20 = 484220. Ticks 10 s
        // apart get different ids, but the same id recurs in another month on the same day and
        // time.
        alarmId = (calNow.get(Calendar.DAY_OF_MONTH)*86400) + (calNow.get(Calendar.HOUR_OF_DAY)*3600) + (calNow.get(Calendar.MINUTE)*60) + calNow.get(Calendar.SECOND);
        // The id also goes into the data URI, which is compared when intents are matched, so each
        // tick gets its own PendingIntent.
        alarmIntent.setData(Uri.parse("myalarms://"+alarmId));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), alarmId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // exact alarms need user permission from Android 12 (API 31)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without exact-alarm permission a notice is shown, the service stops and no alarm is
            // set, so the chain ends until a new start.
            if (!getApplicationContext().getSystemService(AlarmManager.class).canScheduleExactAlarms()) {
                NotificationHelper2.showNotice(appContext.getApplicationContext(), "Click to enable");
                stopSelf();
                return; // return without scheduling an alarm
            }
        }
        // RTC_WAKEUP with the allow-while-idle call fires at the wall-clock time even when the
        // device is asleep or idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
    }

    public static void playAlert(ServiceBeep context) {
        // Raises the priority of whichever thread runs this method, not of the whole process.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        AudioManager audman = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int latestRingerMode = audman.getRingerMode();
        // Silent ends with no sound, and vibrate gives one 350 ms buzz instead of the sound; any
        // other mode falls through to playback.
        switch (latestRingerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                return;
            case AudioManager.RINGER_MODE_VIBRATE:
                // vibrate this device
                Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator())
                    try {
                        vibrator.vibrate(350);// vibrate for 0.350 secs
                    } catch (Exception e) {
                    }
                return;
        }

        // Reuses a player left from an earlier call; stopBeep and the failure path null it, so a
        // new one is made after those.
        if(context.mediaPlayer == null)
            context.mediaPlayer = new MediaPlayer();

        AppDbSetup.readConfigValues(context.getApplicationContext());
        DatabaseHelper db = null;
        db = new DatabaseHelper(context.appContext);
        String mediaUriStr = AppDbSetup.getConfigValue(context.appContext, context.appContext.getString(R.string.appCfg_alertAudioUriStr));
        // With no sound chosen nothing plays, and the wake lock is dropped at once.
        if(mediaUriStr == null || mediaUriStr.trim().length() == 0) {
            releaseWakeLock(context.getApplicationContext());
            return;
        }
        String volume = AppDbSetup.getConfigValue(context.appContext, context.appContext.getString(R.string.appCfg_alertAudioVolume));
        // The volume is stored as numeric text and used as an absolute stream volume index.
        int alertVolume = Integer.parseInt(volume);
        db.close();

        Uri mediaUri = Uri.parse(mediaUriStr);
        originalVolume = -1;
        AudioManager audioManager = (AudioManager) context.appContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // The ringer mode is read again after the config lookups; here silent and vibrate also
        // release the wake lock, since no playback will follow.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                releaseWakeLock(context.getApplicationContext());
                return;
            case AudioManager.RINGER_MODE_VIBRATE:
                    // vibrate this device
                    Vibrator vibrator = (Vibrator) context.appContext.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator == null) {
                        releaseWakeLock(context.getApplicationContext());
                        return;
                    }
                    if(vibrator.hasVibrator())
                        try {
                            vibrator.vibrate(350); // vibrate for 0.350 secs
                        } catch (Exception e) {
                        }
                    releaseWakeLock(context.getApplicationContext());
                    return;
        }

        try {
            // The previous music volume is saved first so the failure path can restore it.
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // FLAG_REMOVE_SOUND_AND_VIBRATE keeps the volume change itself from making a sound or
            // vibration.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, alertVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            context.mediaPlayer.setDataSource(context.getApplicationContext(), mediaUri);
            context.mediaPlayer.setOnCompletionListener(new BeepCompletionListener(2, context));
            // prepare loads synchronously; start returns at once, and playback continues in the
            // background until the completion listener runs.
            context.mediaPlayer.prepare();
            context.mediaPlayer.start();
        } catch (Exception e) {
            // On any failure the saved volume is restored, the player discarded, the wake lock
            // dropped and the service stopped, so no half-started alert remains.
            if (originalVolume != -1)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            context.mediaPlayer.release();
            context.mediaPlayer = null;
            ServiceBeep.releaseWakeLock(context.getApplicationContext());
            context.stopSelf();
            e.printStackTrace();
        }
    }

    public static void acquireWakeLock(Context context) {
        // A lock that is already held is kept rather than replaced.
        if(wakeLock != null && wakeLock.isHeld())
            return;

        PowerManager.WakeLock tempWakeLock = null;
        if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock newWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rdr:lt:PSB643k97bS");
            if (newWakeLock != null)
                try {
                    // The lock is not reference counted, so a single release frees it however many
                    // times acquire ran.
                    newWakeLock.setReferenceCounted(false);
                    newWakeLock.acquire();
                    tempWakeLock = newWakeLock;
                } catch (Exception e) {
                }
        }
        // Overwritten even on failure, so the field is null when the permission is missing or
        // acquiring threw.
        wakeLock = tempWakeLock;
    }

    public static void releaseWakeLock(Context context) {
        // Nothing happens unless a held lock exists; when one does, the field is cleared even if
        // the permission check prevents the release.
        if(wakeLock != null && wakeLock.isHeld()) {
            PowerManager.WakeLock tempWakeLock = wakeLock;
            if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED && tempWakeLock != null) {
                try {
                    tempWakeLock.release();
                } catch (Exception ee) {
                }
            }
            wakeLock = null;
        }
    }
}
