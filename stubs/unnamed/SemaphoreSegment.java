// Stand-in for kotlinx.coroutines.sync.SemaphoreSegment.
package unnamed;

public final class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;

    /**
     * Drops pointers, which kotlinx keeps as a count.
     */
    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
