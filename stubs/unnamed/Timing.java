package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the consent SDK's timing store: queues of request and form-load start times.
 */
public final class Timing {
    public final Lazy requestTimes = Lazy.of(new ConcurrentLinkedQueue<Long>());
    public final Lazy formTimes = Lazy.of(new ConcurrentLinkedQueue<Long>());
}
