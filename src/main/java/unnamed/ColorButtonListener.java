package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Kind 0: a map colour dialog button (owner = the dialog, item = the Handler.Callback): closes the
 * dialog and hands the button id in arg1 to the callback. Kind 1: the POI share payload of
 * MessageDispatcher 5 (owner = ScanListAct, item = the POI record).
 */
public final class ColorButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ColorButtonListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((Dialog) owner).dismiss();
            Message message = new Message();
            message.arg1 = view.getId();
            ((Handler.Callback) item).handleMessage(message);
        }
    }
}
