/*
 * Each press first stops a preview playing on the activity's shared player, so no sound is left
 * running when the screen closes or the picker opens. OK writes the six sound settings held in
 * ConfigAct's fields through AppDbSetup.updateConfigValue. The picker buttons open the system
 * ringtone picker, which returns under request 121 or 122.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import gmin.app.personalradar.free.ConfigAct;
import gmin.app.personalradar.free.R;

/**
 * ConfigAct buttons. Kind 0 (OK): stores name, URI and volume of both sounds and closes. Kinds 1
 * and 2: open the ringtone picker for the heartbit (request 121) or the alert sound (122).
 */
public final class ConfigClickListener implements View.OnClickListener {
    public final ConfigAct activity;
    public final int kind;

    public ConfigClickListener(ConfigAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ConfigAct act = activity;
        if (act.player != null && act.player.isPlaying()) {
            act.player.stop();
        }
        if (kind == 0) {
            // Volumes are stored as decimal strings; for example, 7 is saved as "7".
            save(R.string.appCfg_heartAudioVolume, String.valueOf(act.heartbitVolume));
            save(R.string.appCfg_heartAudioName, act.heartbitName);
            save(R.string.appCfg_heartAudioUriStr, act.heartbitUri);
            save(R.string.appCfg_alertAudioVolume, String.valueOf(act.alertVolume));
            save(R.string.appCfg_alertAudioName, act.alertName);
            save(R.string.appCfg_alertAudioUriStr, act.alertUri);
            act.setResult(Activity.RESULT_OK);
            act.finish();
            return;
        }
        String current = kind == 1 ? act.heartbitUri : act.alertUri;
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        // The picker offers no "silent" entry, so the user always picks a real sound.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        // A null or empty URI means no current sound, so the picker opens with nothing
        // preselected.
        if (current != null && !current.isEmpty()) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current));
        }
        act.startActivityForResult(intent, kind == 1 ? 121 : 122);
    }

    private void save(int nameRes, String value) {
        // A null field is stored as an empty string.
        AppDbSetup.updateConfigValue(activity, activity.getString(nameRes), value == null ? "" : value);
    }
}
