package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The app's plain dialog (hints, messages); UiTask 27 cancels a message dialog after a delay. */
public final class CancelableDialog extends Dialog {
    public CancelableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
