package unnamed;

import android.widget.ListView;

public interface PopupHandle {
    /** Whether the popup window is visible. */
    boolean isShowing();

    /** Dismiss the popup window. */
    void dismiss();

    /** Show the popup window. */
    void show();

    /**
     * Gets the ListView shown in the popup.
     * @return the associated ListView
     */
    ListView getListView();
}
