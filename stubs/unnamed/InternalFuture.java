// Stand-in for Guava InternalFutureFailureAccess.
package unnamed;

public abstract class InternalFuture {
    public Throwable getFailure() {
        return null;
    }
}
