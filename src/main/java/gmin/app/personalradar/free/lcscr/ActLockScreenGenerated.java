package gmin.app.personalradar.free.lcscr;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import gmin.app.personalradar.free.R;

import unnamed.ClickHandler;

/**
 * Full-screen lock-screen label: a tap (ClickHandler 0) shows the system bars, the next one hides
 * them again; shortly after opening they are hidden.
 */
public class ActLockScreenGenerated extends Activity {
    public boolean uiActive = true;
    public final Handler handler = new Handler(Looper.myLooper());
    public View contentView;
    /** Hides the status and navigation bars. */
    public final Runnable hideRunnable = () -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentView.getWindowInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        } else {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    private final Runnable autoHide = this::hide;
    /** Hides the bars again a while after they were shown. */
    public final Runnable showRunnable = () -> {
        handler.removeCallbacks(autoHide);
        handler.postDelayed(autoHide, 3000L);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setContentView(R.layout.act_lscr_1);
        contentView = findViewById(R.id.label_tv);
        contentView.setOnClickListener(new ClickHandler(0, this));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        handler.postDelayed(autoHide, 100L);
    }

    public void hide() {
        uiActive = false;
        handler.removeCallbacks(showRunnable);
        handler.postDelayed(hideRunnable, 300L);
    }
}
