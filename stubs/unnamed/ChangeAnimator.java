// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (change animations).
package unnamed;

import java.util.ArrayList;

public class ChangeAnimator {
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    /**
     * Starts at 0 here, unlike RecyclerView's ItemAnimator, whose change duration defaults to 250
     * ms.
     */
    public long changeDuration;
}
