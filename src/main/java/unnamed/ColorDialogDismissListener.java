package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * The map colours dialog closed: the map's system bar flags, which the dialog may have reset,
 * are applied again.
 */
public final class ColorDialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        Context context = ((Dialog) dialog).getContext();
        while (context instanceof ContextWrapper && !(context instanceof MapOsmSetLocAct_rdr)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof MapOsmSetLocAct_rdr && !((MapOsmSetLocAct_rdr) context).isFinishing()) {
            ((MapOsmSetLocAct_rdr) context).applySystemUiVisibility();
        }
    }
}
