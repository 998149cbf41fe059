/*
 * Groups a shared lock object with three concurrent maps for callbacks, results and listeners; the
 * class adds no behaviour.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    public final Object lock = new Object();
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap results = new ConcurrentHashMap<>();
    public final ConcurrentHashMap listeners = new ConcurrentHashMap<>();
}
