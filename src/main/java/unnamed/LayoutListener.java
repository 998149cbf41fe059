package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * Keeps the system bars as the screen wants them after each layout pass (the system shows them
 * again on some interactions): kind 1 hides the navigation bar of the tracker, kind 2 reapplies
 * the map's status bar flags.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Activity activity;

    public LayoutListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View decorView = activity.getWindow().getDecorView();
        if (kind == 2) {
            ((MapOsmSetLocAct_rdr) activity).applySystemUiVisibility();
        } else if (Build.VERSION.SDK_INT >= 30) {
            decorView.getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
        } else {
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (decorView.getSystemUiVisibility() != flags) {
                decorView.setSystemUiVisibility(flags);
            }
        }
    }
}
