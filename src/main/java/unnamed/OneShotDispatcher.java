package unnamed;

import java.util.Set;

public final class OneShotDispatcher extends ListenerBase {

    public boolean dispatched;

    public OneShotDispatcher(Set listeners) {
        super(listeners);
    }

    // Notifies the listeners only on the first call.
    public final synchronized void dispatchOnce() {
        if (!dispatched) {
            notifyListeners(StopEvent.INSTANCE);
            dispatched = true;
        }
    }
}
