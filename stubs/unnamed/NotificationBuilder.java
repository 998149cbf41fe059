// Stand-in for androidx NotificationCompat.Builder with its fields as R8 left them: collects the fields and builds the Notification with the platform Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

public class NotificationBuilder {
    public final Context context;
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int priority;
    public String category;
    /** Carries the small icon, the time and the flags, like NotificationCompat's mNotification. */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Caps a text at 5120 characters, as NotificationCompat does. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Stamps the notification time. */
    public void prepare() {
        notification.when = System.currentTimeMillis();
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setWhen(notification.when);
        if (largeIcon != null && largeIcon.mObj1 instanceof Bitmap) {
            b.setLargeIcon((Bitmap) largeIcon.mObj1);
        }
        Notification n = b.build();
        n.flags |= notification.flags;
        return n;
    }
}
