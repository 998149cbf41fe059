/*
 * Weak reference to its argument, adding nothing beyond WeakReference.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValue extends WeakReference {
    public WeakValue(Object key) {
        super(key);
    }
}
