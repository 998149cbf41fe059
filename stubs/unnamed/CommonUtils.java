// Stand-in for androidx.fragment.app.SpecialEffectsController.Operation.State.applyState.
package unnamed;

import android.view.View;

public final class CommonUtils {
    public static void applyState(View view, int state) {
    }
}
