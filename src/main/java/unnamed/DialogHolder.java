package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import gmin.app.personalradar.free.R;

/**
 * The app's popup (kind 4): a layout inflated into a focusable PopupWindow, an optional title
 * (dlg_title_tv), shown centred over the anchor's window with the activity dimmed behind it.
 * Used for the scan progress, the device list, the share menu and the delete confirmation.
 */
public final class DialogHolder {
    public final int kind;
    public Activity activity;
    public View view;
    public PopupWindow popup;
    // DialogFragment role (UiTask kind 5): the dismiss listener and the dialog it is told about.
    public android.content.DialogInterface.OnDismissListener listener;
    public android.content.DialogInterface dialog;

    public DialogHolder(int kind) {
        this.kind = kind;
    }

    public void inflate(Activity activity, int layout) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(layout, null, false);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Layouts without a title view show no title. */
    public void setTitle(String title) {
        TextView titleView = view.findViewById(R.id.dlg_title_tv);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** The light themes (index below 4) dim the activity a little less than the dark ones. */
    public void show(Activity activity, View anchor, int themeIndex) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        View container = (View) popup.getContentView().getParent();
        if (container != null && container.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = themeIndex < 4 ? 0.40f : 0.55f;
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
        }
    }
}
