/*
 * Runs as a started foreground service whose work happens on a background HandlerThread. onCreate
 * starts that thread and binds a ServiceHandler to its Looper. Each onStartCommand that has an
 * action recreates the notification channel, builds a status notification from the "scs" value in
 * the "japf" preferences and the Wi-Fi state, posts it under id 15, enters the foreground, and
 * forwards the "db" and "stp" extras to the handler as a Message. onDestroy quits the looper,
 * cancels the notification, deletes the channel and releases the static wake lock if held; binding
 * is refused by returning null.
 */
package gmin.app.personalradar.free;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.wifi.WifiManager;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import androidx.core.graphics.drawable.IconCompat;

import unnamed.ServiceHandler;
import unnamed.NotificationBuilder;
import unnamed.ServiceStatus;
import unnamed.NotificationHelper;

public class P2PBgService2 extends Service {

    /**
     * Runs on the background looper, so messages from onStartCommand are handled off the main
     * thread, one at a time in send order.
     */
    public ServiceHandler serviceHandler;
    public String action;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {

        // Started before getLooper, which blocks until the thread's looper exists.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                5);
        thread.start();

        // Get the HandlerThread's Looper and use it in our Handler
        looper = thread.getLooper();
        serviceHandler = new ServiceHandler(this, looper, 1);
    }

    public static ServiceStatus serviceStatus;

    @Override
    public final void onDestroy() {
        // quitSafely lets messages that are already due run, then stops the thread; delayed ones
        // are dropped.
        looper.quitSafely();

        final Context context = getApplicationContext();
        // Null tag and id 15 match the notify and startForeground calls in onStartCommand.
        new NotificationHelper(context).notificationManager.cancel(null, 15);

        new NotificationHelper(getApplicationContext()).notificationManager
                .deleteNotificationChannel("Personal Radar");

        final Context lockContext = getApplicationContext();
        // Released only when held and WAKE_LOCK is granted; the static field is cleared whenever
        // the lock was held, even if release threw.
        PowerManager.WakeLock lock = wakeLock;
        if (lock != null && lock.isHeld()) {
            if (lockContext.checkSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED && lock != null) {
                try {
                    lock.release();
                } catch (Exception e) {
                }
            }
            wakeLock = null;
        }

    }

    /**
     * Static, so it is shared with any code that sets it; this class only releases and clears it.
     */
    public static PowerManager.WakeLock wakeLock;

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {

        // The system passes a null intent when it restarts a sticky service; such a call, or one
        // without an action, posts no notification and sends no message.
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }

        action = intent.getAction();

        final Context context = getApplicationContext();
        NotificationHelper notificationHelper = new NotificationHelper(context);
        String appName = context.getString(R.string.app_name);
        // Creating a channel that already exists only updates it, so this is safe to repeat on
        // each command; the null sound makes its notifications silent.
        NotificationChannel channel = new NotificationChannel(
                "Personal Radar", appName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setShowBadge(false);
        channel.setAllowBubbles(false);
        channel.setSound(null,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        new NotificationHelper(context).notificationManager.createNotificationChannel(channel);

        // The PendingIntent to launch activity.

        Intent launchIntent = new Intent(context, ScanListAct.class);
        // Request code 1 keeps this PendingIntent apart from the widget's, which uses 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, launchIntent,
                PendingIntent.FLAG_IMMUTABLE);

        final String statusText;
        final int drawableID;
        final SharedPreferences sp = getSharedPreferences("japf", Context.MODE_PRIVATE);

        // Three outcomes: "scs" equal to 1 with Wi-Fi on shows the active text, 1 with Wi-Fi off
        // asks to turn Wi-Fi on, and any other value, including a missing key (default 0), shows
        // inactive.
        if (sp.getInt("scs", 0) == 1) {

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                statusText = context.getString(R.string.text_radarActive);
                drawableID = R.drawable.stat_anim_rdr;
            } else {
                statusText = context.getString(R.string.text_turnOnWiFi) + " !";
                drawableID = R.drawable.stat_anim_wifi_off;
            }

        } else {
            statusText = context.getString(R.string.text_radarInactive);
            drawableID = R.drawable.ic_stbar_anim_rdr_0;
        }

        NotificationBuilder builder = new NotificationBuilder(context, "Personal Radar");

        Resources res = getResources();
        // decodeResource returns null for a resource it cannot decode as a bitmap, such as an XML
        // drawable, and then no large icon is set.
        Bitmap bm = BitmapFactory.decodeResource(res, drawableID);
        IconCompat icon = null;
        if (bm != null) {
            // Type 1 with the bitmap in mObj1 matches IconCompat.TYPE_BITMAP.
            icon = new IconCompat(1);
            icon.mObj1 = bm;
        }
        builder.largeIcon = icon;
        builder.notification.icon = drawableID;

        builder.contentTitle = NotificationBuilder.limitLength(appName);
        builder.contentText = NotificationBuilder.limitLength(statusText);
        builder.priority = Notification.PRIORITY_LOW;

        builder.contentIntent = contentIntent;

        // clearable
        builder.prepare();
        // Clearing the ongoing flag and setting auto-cancel lets the user dismiss it;
        // only-alert-once keeps later updates under id 15 from alerting again.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);

        builder.category = Notification.CATEGORY_SERVICE;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        builder.channelId = "Personal Radar";

        Notification notification = builder.build();

        // Uses the same id as startForeground, so one notification is updated rather than two
        // shown.
        notificationHelper.notify(15, notification);

        try {
            // A failure to enter the foreground is only printed; the message below is still sent.
            startForeground(15, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // arg2 always carries "db" (-1 when missing); arg1 carries "stp" only when present and
        // otherwise stays 0, as obtainMessage returns a cleared message.
        Message msg = serviceHandler.obtainMessage();
        msg.arg2 = intent.getIntExtra("db", -1);
        if (intent.hasExtra("stp")) {
            msg.arg1 = intent.getIntExtra("stp", -1);
        }

        serviceHandler.sendMessage(msg);
        return START_STICKY;
    }

    /**
     * Looper of the thread started in onCreate; onDestroy quits it.
     */
    public Looper looper;

}
