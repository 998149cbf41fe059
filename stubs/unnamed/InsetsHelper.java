package unnamed;

import android.view.View;

/** Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener. */
public final class InsetsHelper {
    private InsetsHelper() {}

    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        if (view != null) {
            view.setOnApplyWindowInsetsListener(listener);
            // ViewCompat's setter does not request insets.
            view.requestApplyInsets();
        }
    }
}
