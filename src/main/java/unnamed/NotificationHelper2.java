package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication;

/**
 * The app's notifications (kind 7): the service notification 15, the peer found / lost alerts
 * (plain, or full-screen over the lock screen) and the exact-alarm notice. The channels are
 * silent: ServiceBeep plays the alert sound.
 */
public final class NotificationHelper2 {
    /** Same channel as P2PBgService2's notification 15. */
    public static final String CHANNEL_ID = "Personal Radar";
    public static final String ALERT_CHANNEL_ID = "Personal Radar alerts";
    public static final int ALERT_ID = 16;
    public static final int NOTICE_ID = 17;

    public final int kind;

    public NotificationHelper2(int kind) {
        this.kind = kind;
    }

    /** Ads SDK kinds 19 and 21 (a listener around target); library-only, the app never builds them. */
    public Object target;

    public NotificationHelper2(int kind, Object target) {
        this(kind);
        this.target = target;
    }

    /** The service notification that ServiceBeep and ServiceScanBeep post as id 15. */
    public static Notification buildNotification(Context ctx, String title, String text) {
        return builder(ctx, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT, title, text,
                PendingIntent.getActivity(ctx, 1, new Intent(ctx, ScanListAct.class), PendingIntent.FLAG_IMMUTABLE))
                .setOnlyAlertOnce(true).build();
    }

    /** Asks for the exact-alarm permission: the click opens its settings page. */
    public static void showNotice(Context ctx, String text) {
        final Intent settings = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:" + ctx.getPackageName()));
        post(ctx, NOTICE_ID, builder(ctx, ALERT_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH,
                ctx.getString(R.string.app_name), text,
                PendingIntent.getActivity(ctx, 2, settings, PendingIntent.FLAG_IMMUTABLE)).build());
    }

    /** Peer alert in the notification shade; the click opens ScanListAct. */
    public void showNotification(Context ctx, String title, String text) {
        post(ctx, ALERT_ID, builder(ctx, ALERT_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH, title, text,
                PendingIntent.getActivity(ctx, 1, new Intent(ctx, ScanListAct.class), PendingIntent.FLAG_IMMUTABLE))
                .setCategory(Notification.CATEGORY_STATUS).build());
    }

    /** Peer alert as a full-screen notification that opens ActLockScreenNotyfication. */
    public static void showLockScreenNotification(Context ctx, String text) {
        final Intent lock = new Intent(ctx, ActLockScreenNotyfication.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pi = PendingIntent.getActivity(ctx, 3, lock,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        post(ctx, ALERT_ID, builder(ctx, ALERT_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH,
                ctx.getString(R.string.app_name), text, pi)
                .setFullScreenIntent(pi, true)
                .setCategory(Notification.CATEGORY_ALARM)
                .setVisibility(Notification.VISIBILITY_PUBLIC).build());
    }

    /** A builder on the given channel, which is (re)created silent. */
    public static Notification.Builder builder(Context ctx, String channelId, int importance,
                                               String title, String text, PendingIntent click) {
        final NotificationChannel channel = new NotificationChannel(channelId,
                channelId.equals(CHANNEL_ID) ? ctx.getString(R.string.app_name) : channelId, importance);
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        new NotificationHelper(ctx).notificationManager.createNotificationChannel(channel);
        return new Notification.Builder(ctx, channelId)
                .setSmallIcon(R.drawable.stat_anim_rdr)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(click)
                .setAutoCancel(true);
    }

    public static void post(Context ctx, int id, Notification notification) {
        new NotificationHelper(ctx).notify(id, notification);
    }
}
