/*
 * Closes its dialog, then opens the privacy-policy address from the app's strings in an app that
 * can view it; the stored kind plays no part.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gmin.app.personalradar.free.R;

/** Kind 2: the location hint's privacy-policy row: closes the dialog and opens the policy page. */
public final class ActivityDialogListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public ActivityDialogListener(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Any exception from starting the viewer, such as no app for the link, is swallowed after
        // the dialog has already closed.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.pp_url_text))));
        } catch (Exception e) {}
    }
}
