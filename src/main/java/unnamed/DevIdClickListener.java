package unnamed;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import gmin.app.personalradar.free.DevIDdlgAct;
import gmin.app.personalradar.free.R;

/**
 * DevIDdlgAct buttons; each stores the typed id and password first. Kind 0 (OK, set and share)
 * then offers e-mail or SMS, kind 1 (SMS) goes straight to the SMS contacts picker, kind 2 (OK,
 * set only) closes.
 */
public final class DevIdClickListener implements View.OnClickListener {
    public final DevIDdlgAct activity;
    public final int kind;

    public DevIdClickListener(DevIDdlgAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DevIDdlgAct act = activity;
        AppDbSetup.updateConfigValue(act, act.getString(R.string.appCfg_thisDevName),
                ((EditText) act.findViewById(R.id.name_et)).getText().toString().replace("/", "").trim());
        AppDbSetup.updateConfigValue(act, act.getString(R.string.appCfg_thisDevPass),
                ((EditText) act.findViewById(R.id.password_et)).getText().toString().trim());
        if (kind == 0) {
            new DevIdDialogHolder(act).show();
        } else if (kind == 1) {
            Message message = new Message();
            message.arg1 = R.id.sms_btn;
            new MessageDispatcher(0, new DevIdDialogHolder(act)).handleMessage(message);
        } else {
            act.setResult(Activity.RESULT_OK);
            act.finish();
        }
    }
}
