package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Stand-in for androidx.activity.EdgeToEdge: draws behind the bars, in the given bar styles. */
public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {}

    @SuppressWarnings("deprecation")
    public static void enable(Activity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        window.setStatusBarColor(statusBarStyle.color);
        window.setNavigationBarColor(navigationBarStyle.color);
        View decor = window.getDecorView();
        // Sets only these flags; EdgeToEdge also sets display-cutout mode and bar contrast
        // enforcement.
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        flags = statusBarStyle.dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarStyle.dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
