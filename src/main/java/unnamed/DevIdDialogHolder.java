/*
 * Builds a title-less dialog with e-mail and SMS buttons. show() must run first, because onClick
 * dismisses the dialog that show() creates. Each outcome is passed to a new MessageDispatcher of
 * kind 0 built around this holder.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.view.Window;

import gmin.app.personalradar.free.DevIDdlgAct;
import gmin.app.personalradar.free.R;

/**
 * The e-mail / SMS choice of DevIDdlgAct's share. A chosen button reaches MessageDispatcher 0 with
 * its id in arg1; cancelling the choice hands it null, which closes the screen.
 */
public final class DevIdDialogHolder implements View.OnClickListener, DialogInterface.OnCancelListener {
    public final DevIDdlgAct activity;
    public Dialog dialog;

    public DevIdDialogHolder(DevIDdlgAct activity) {
        this.activity = activity;
    }

    public final void show() {
        dialog = new Dialog(activity, R.style.notitle_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_email_sms);
        dialog.findViewById(R.id.dlg_title_tv).setVisibility(View.GONE);
        dialog.findViewById(R.id.email_btn).setOnClickListener(this);
        dialog.findViewById(R.id.sms_btn).setOnClickListener(this);
        // SMS is offered only if the activity's own SMS button has a click listener.
        dialog.findViewById(R.id.sms_btn).setEnabled(activity.findViewById(R.id.sms_btn).hasOnClickListeners());
        dialog.setOnCancelListener(this);
        dialog.show();
    }

    @Override
    public final void onClick(View view) {
        // The choice dialog is dismissed before dispatching, so it is already gone when the next
        // step opens.
        dialog.dismiss();
        Message message = new Message();
        message.arg1 = view.getId();
        new MessageDispatcher(0, this).handleMessage(message);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A null message signals that the choice was cancelled.
        new MessageDispatcher(0, this).handleMessage(null);
    }
}
