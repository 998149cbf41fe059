package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

/**
 * Error reporting of the billing screen, and (kind 18) the insets listener that keeps a screen's
 * content clear of the system bars when it is drawn edge to edge.
 */
public final class ErrorLog implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public ErrorLog(int kind) {
        this.kind = kind;
    }

    public static void error(String message) {
        Log.e("PersonalRadar", message);
    }

    // Library throw helpers R8 outlined into this class (protobuf builder check, datatransport null check).
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
