// Stand-in for Google Mobile Ads SDK internal listener registry.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set listeners = new HashSet();
    public final Set activeListeners = new HashSet();
}
