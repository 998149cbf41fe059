/*
 * Turns ad-event, start and stop callbacks into event objects and passes each to the inherited
 * notifyListeners; the constructor forwards a filter set to the base class.
 */
package unnamed;

import java.util.Set;

public final class ListenerAdapter extends ListenerBase implements Listener {

    @Override
    public final void onAdEvent(Callback callback) {
        notifyListeners(new Event(26, callback));
    }

    @Override
    public final synchronized void onStart() {
        notifyListeners(StartEvent.INSTANCE);
    }

    @Override
    public final void onStop() {
        notifyListeners(StopEvent.INSTANCE);
    }


    public ListenerAdapter(Set filters) {
        super(filters);
    }
}
