package unnamed;

import android.util.Log;

/**
 * Stand-in for the consent SDK's FormError: report only logs the code and message.
 */
public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final void report() {
        Log.w("UserMessagingPlatform", code + ": " + message);
    }
}
