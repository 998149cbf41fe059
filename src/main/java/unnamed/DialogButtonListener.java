package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * A hint dialog's OK button: closes the dialog. Kind 3 (usage hint) then hands the callback a
 * message (what 3, arg1 1); kind 2 (location hint) leaves that to the dialog's DismissListener.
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
        if (kind == 3 && callback != null) {
            callback.handleMessage(Message.obtain(null, kind, 1, 0));
        }
    }
}
