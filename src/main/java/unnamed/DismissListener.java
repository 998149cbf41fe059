package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/** Hands the callback a message (what = kind) when its dialog closes, by OK or by cancel. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Handler.Callback callback;

    public DismissListener(int kind, Handler.Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) callback.handleMessage(Message.obtain(null, kind, 1, 0));
    }
}
