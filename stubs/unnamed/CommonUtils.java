// Stand-in for androidx.fragment.app.SpecialEffectsController.Operation.State.applyState.
package unnamed;

import android.view.View;

public final class CommonUtils {
    public static void applyState(View view, int state) {
    }

    // Google Mobile Ads SDK string-size helper: digits of value (with a sign) plus extra.
    public static int addDigitCount(int value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
