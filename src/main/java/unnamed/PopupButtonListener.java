package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A share popup's e-mail (index 0) or SMS (index 1) button: closes the popup and hands the
 * callback a message with the clicked button's view id in arg1.
 */
public final class PopupButtonListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final Handler.Callback callback;
    public final int index;

    public PopupButtonListener(PopupWindow popup, Handler.Callback callback, int index) {
        this.popup = popup;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        callback.handleMessage(Message.obtain(null, index, view.getId(), 0));
    }
}
