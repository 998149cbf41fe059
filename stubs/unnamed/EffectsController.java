// Stand-in for androidx.fragment.app.SpecialEffectsController: its pending operations.
package unnamed;

import java.util.ArrayList;

public class EffectsController {
    public final ArrayList pendingOperations = new ArrayList();
}
