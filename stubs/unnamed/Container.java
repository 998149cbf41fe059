package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's component container: one per process, with a request tracker,
 * timing queues, an empty form holder and a runner that runs tasks at once. The other
 * components (base, factory, component, dispatch) are never built by the stand-in.
 */
public final class Container {
    private static Container instance;

    public Object requestTracker;
    public Object timing;
    public Object formHolder;
    public Object base;
    public Object factory;
    public Object component;
    public Object runner;
    public Object dispatch;

    public static synchronized Container of(Activity activity) {
        if (instance == null) {
            Container container = new Container();
            Timing timing = new Timing();
            RequestTracker tracker = new RequestTracker();
            tracker.timing = timing;
            tracker.container = container;
            container.timing = Lazy.of(timing);
            container.requestTracker = Lazy.of(tracker);
            container.formHolder = Lazy.of(new FormHolder());
            container.runner = (Executor) Runnable::run;
            instance = container;
        }
        return instance;
    }
}
