// Stand-in for Google Mobile Ads SDK internal event-queue entry.
package unnamed;

public final class QueueEntry {
}
