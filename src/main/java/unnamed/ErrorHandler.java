/*
 * Resumes the stored Scheduler with Unit.INSTANCE whatever argument it gets, then returns that
 * same Unit.
 */
package unnamed;

public final class ErrorHandler implements ErrorSink {
    public final Scheduler continuation;

    public ErrorHandler(Scheduler scheduler) {
        this.continuation = scheduler;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        this.continuation.resume(unit);
        return unit;
    }
}
