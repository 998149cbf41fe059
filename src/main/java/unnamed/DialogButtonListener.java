package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * A hint dialog's OK button: closes the dialog, then hands the callback a message (what = kind:
 * 3 usage hint, 2 location hint; arg1 1).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Handler.Callback callback;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Handler.Callback callback, Dialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.handleMessage(Message.obtain(null, kind, 1, 0));
        }
    }
}
