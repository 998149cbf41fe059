// Stand-in for Google Mobile Ads SDK internal listener set base and the base the ExoPlayer tag reader passes its holder to; notifies nothing.
package unnamed;

import java.util.Set;

public class ListenerBase {
    public ListenerBase(Set listeners) {
    }

    public ListenerBase(ContextHolder holder) {
    }

    public final void notifyListeners(Object event) {
    }
}
