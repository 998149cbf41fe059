package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Calendar;
import java.util.Map;

/** The ad-free (purchase) check and small permission helpers. */
public final class AppUtils {
    /** Product "adb.181": a purchase keeps the app free of ads for 181 days. */
    public static final long AD_FREE_MILLIS = 181L * 24 * 60 * 60 * 1000;

    private AppUtils() {}

    /**
     * True while a purchase time stored by PurchaseProdAct (package-named preferences, keyed by
     * the developer payload) is less than 181 days old. Times before the app's launch year (2018)
     * or in the future don't count.
     */
    public static boolean isAdFree(Context context) {
        Calendar launch = Calendar.getInstance();
        launch.clear();
        launch.set(2018, Calendar.JANUARY, 1);
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getValue() instanceof Long) {
                long time = (Long) entry.getValue();
                if (time >= launch.getTimeInMillis() && time <= now && now - time < AD_FREE_MILLIS) return true;
            }
        }
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
