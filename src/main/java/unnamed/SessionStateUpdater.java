/*
 * Changes SessionState while holding its monitor. Subscribers are set only the first time, and
 * later sets are ignored; the counter is decremented and its new value returned.
 */
package unnamed;

import java.util.Set;

public final class SessionStateUpdater extends ShareUtils {
    @Override
    public final void initSubscribers(SessionState sessionState, Set set) {
        synchronized (sessionState) {
            if (sessionState.subscribers == null) {
                sessionState.subscribers = set;
            }
        }
    }

    @Override
    public final int decrementCounter(SessionState sessionState) {
        int i;
        synchronized (sessionState) {
            i = sessionState.activeCount - 1;
            sessionState.activeCount = i;
        }
        // Returns the value computed under the lock, so an active count of 1 gives 0.
        return i;
    }
}
