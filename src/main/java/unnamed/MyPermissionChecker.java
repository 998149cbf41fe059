package unnamed;

import android.content.Context;
import android.os.Process;

/** Permission check that works from any context, services included. */
public final class MyPermissionChecker {
    private MyPermissionChecker() {}

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
