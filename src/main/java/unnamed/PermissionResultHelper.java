package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * Runtime permissions by request code: 1 contacts, 6 notifications, 7 nearby Wi-Fi devices, any
 * other code the radar's set (location, and nearby Wi-Fi devices from API 33).
 */
public final class PermissionResultHelper {
    private PermissionResultHelper() {}

    static String[] permissionsFor(int requestCode) {
        ArrayList<String> list = new ArrayList<>();
        switch (requestCode) {
            case 1:
                list.add(Manifest.permission.READ_CONTACTS);
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= 33) list.add(Manifest.permission.POST_NOTIFICATIONS);
                break;
            case 7:
                if (Build.VERSION.SDK_INT >= 33) list.add(Manifest.permission.NEARBY_WIFI_DEVICES);
                break;
            default:
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (Build.VERSION.SDK_INT >= 33) list.add(Manifest.permission.NEARBY_WIFI_DEVICES);
        }
        return list.toArray(new String[0]);
    }

    /**
     * True when a permission of the code's set is missing. Unless checkOnly, an activity then
     * asks for the missing ones under that request code.
     */
    public static boolean requestIfMissing(Context context, int requestCode, boolean checkOnly) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissionsFor(requestCode)) {
            if (MyPermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && !checkOnly && context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), requestCode);
        }
        return !missing.isEmpty();
    }

    /**
     * Like requestIfMissing, but an activity asks for the code's whole set, so that the result
     * callback runs (granted at once) even when nothing is missing.
     */
    public static boolean requestPermissions(Context context, int requestCode, boolean checkOnly) {
        boolean missing = requestIfMissing(context, requestCode, true);
        if (!checkOnly && context instanceof Activity) {
            ((Activity) context).requestPermissions(permissionsFor(requestCode), requestCode);
        }
        return missing;
    }

    /** 0 when every asked permission was granted, the number denied otherwise, -1 when cancelled. */
    public static int handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return -1;
        int denied = 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) denied++;
        }
        return denied;
    }

    /** Set by the ads SDK's audio task (TaskRunner 26). */
    public static AudioManager audioManager;

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
