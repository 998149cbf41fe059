// Stand-in for kotlinx.coroutines.internal.LimitedDispatcher (queue drained by TaskRunner kind 5).
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class BoundedDispatcher extends TaskDispatcher {
    public final TaskDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return queue.poll();
    }
}
