// Stand-in for Google Mobile Ads SDK internal listener set base (zzdca) and the base the ExoPlayer tag reader passes its holder to; notifies nothing.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ListenerBase {
    public final Set listeners;
    public final ContextHolder holder;

    public ListenerBase(Set listeners) {
        this.listeners = listeners;
        this.holder = null;
    }

    public ListenerBase(ContextHolder holder) {
        this.listeners = Collections.emptySet();
        this.holder = holder;
    }

    public final void notifyListeners(Object event) {
    }
}
