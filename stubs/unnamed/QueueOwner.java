// Stand-in for Google Mobile Ads SDK internal owner of an event queue.
package unnamed;

public class QueueOwner {
    public EventQueue queue;
}
