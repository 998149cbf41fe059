package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Tells the callback that its dialog closed, by OK or by cancel, with a null message (the
 * dismissal, which ClickCallback ignores); the OK itself comes from DialogButtonListener.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Handler.Callback callback;

    public DismissListener(int kind, Handler.Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) callback.handleMessage(null);
    }
}
