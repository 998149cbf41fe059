/*
 * Builds a component that owns a Dispatcher, a DelegateHelper bridge and a TimeTracker wired back
 * to itself and its host, with both tracker timestamps set at construction. A main-looper handler
 * is created only when requested, and the component reports that it does not handle
 * initialization.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class BaseScreen extends BaseComponent {
    public final Dispatcher scheduler = new Dispatcher(8, this);
    public final DelegateHelper bridge;
    public final TimeTracker clock;
    public MainHandler mainHandler;

    public BaseScreen(ServiceHost serviceHost) {
        super(serviceHost);
        TimeTracker tracker = new TimeTracker();
        tracker.owner = this;
        tracker.task = new TrackerTask(tracker, (ServiceHost) this.host, 0);
        // Both timestamps start at the current elapsed time
        tracker.lastTime = tracker.startTime = SystemClock.elapsedRealtime();
        this.clock = tracker;
        this.bridge = new DelegateHelper(this);
    }

    public final void initMainHandler() {
        checkInitialized();
        // Created at most once, after checkInitialized has run; later calls keep the existing
        // handler.
        if (this.mainHandler == null) {
            this.mainHandler = new MainHandler(Looper.getMainLooper(), 2, false);
        }
    }

    @Override // unnamed.BaseComponent
    public final boolean handlesInitialization() {
        return false;
    }
}
