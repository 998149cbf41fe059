package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;

/**
 * Stores a ScanListAct check box as soon as it changes: 0 heart-beat audio, 1 alert audio, 2 in
 * range alert, 3 out of range alert, 4 the lock-screen alert ("japf" preference), 5 GPS use.
 * Config values are written as "1" / "0".
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ScanListAct activity;
    public final int kind;

    public CheckedListener(ScanListAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Context context = activity.self;
        int configName;
        switch (kind) {
            case 0:
                configName = R.string.appCfg_heartAudioEnabled;
                break;
            case 1:
                configName = R.string.appCfg_alertAudioEnabled;
                break;
            case 2:
                configName = R.string.appCfg_alertInRange;
                break;
            case 3:
                configName = R.string.appCfg_alertOutOfRange;
                break;
            case 4:
                context.getSharedPreferences("japf", Context.MODE_PRIVATE).edit()
                        .putInt(context.getString(R.string.appShPref_lockScreenNotyfication), isChecked ? 1 : 0)
                        .commit();
                return;
            default:
                configName = R.string.appCfg_useGPS;
                break;
        }
        AppDbSetup.updateConfigValue(context, context.getString(configName), isChecked ? "1" : "0");
    }
}
