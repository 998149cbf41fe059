/*
 * A shared function-reference object for SemaphoreSegments.createSegment that carries its owner,
 * name and JVM signature. Invoking it builds a new SemaphoreSegment from a long id and the
 * previous segment.
 */
package unnamed;

public final class CreateSegmentRef extends FunctionReference implements Request {
    public static final CreateSegmentRef CREATE_SEGMENT = new CreateSegmentRef(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.Request
    public final Object invoke(Object id, Object prev) {
        // The id arrives boxed and is unboxed through Number.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) prev;
        int i = SemaphoreSegments.SEGMENT_SIZE;
        return new SemaphoreSegment(segmentId, semaphoreSegment, 0);
    }
}
