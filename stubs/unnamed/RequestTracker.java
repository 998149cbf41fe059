package unnamed;

/**
 * Stand-in for the consent SDK's consent-info request state: a lock, the "requested" flag, the
 * timing queues and the container.
 */
public final class RequestTracker {
    public final Object lock = new Object();
    public boolean requested;
    public Timing timing;
    public Container container;
}
