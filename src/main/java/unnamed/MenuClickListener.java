package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A button of the map's options popup: closes the popup and hands the button id to the map's
 * menu handler (ActivityHolder 1).
 */
public final class MenuClickListener implements View.OnClickListener {
    public final AppDbSetup owner;
    public final int buttonId;
    public final PopupWindow popup;
    public final ActivityHolder holder;

    public MenuClickListener(AppDbSetup owner, int buttonId, PopupWindow popup, ActivityHolder holder) {
        this.owner = owner;
        this.buttonId = buttonId;
        this.popup = popup;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        holder.handleMessage(Message.obtain(null, 0, buttonId, 0));
    }
}
