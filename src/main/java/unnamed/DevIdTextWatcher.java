package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import gmin.app.personalradar.free.DevIDdlgAct;
import gmin.app.personalradar.free.R;

/**
 * DevIDdlgAct fields, kind 0 id and 1 password. OK (and SMS, where it is wired) are on only while
 * the trimmed id has at least 5 characters; the id also updates the "id/device" line.
 */
public final class DevIdTextWatcher implements TextWatcher {
    public final DevIDdlgAct activity;
    public final int kind;

    public DevIdTextWatcher(DevIDdlgAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        DevIDdlgAct act = activity;
        String name = ((EditText) act.findViewById(R.id.name_et)).getText().toString().trim();
        if (kind == 0) {
            ((TextView) act.findViewById(R.id.msg_tv)).setText(name + "/" + act.deviceId);
        }
        boolean valid = name.length() > 4;
        act.findViewById(R.id.ok_btn).setEnabled(valid);
        act.findViewById(R.id.sms_btn).setEnabled(valid && act.findViewById(R.id.sms_btn).hasOnClickListeners());
        ((ImageButton) act.findViewById(R.id.ok_btn)).setImageResource(valid
                ? ThemeUtils.resolveThemeResourceId(act, R.attr.formLabelOkIco) : R.drawable.ic_ok_off);
    }
}
