// Stand-in for kotlinx.coroutines.sync SemaphoreKt (createSegment and SEGMENT_SIZE).
package unnamed;

public final class SemaphoreSegments {
    public static final int SEGMENT_SIZE = 16;
}
