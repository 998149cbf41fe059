// Stand-in for the kotlinx flow operator whose execute SuspendContinuation re-enters.
package unnamed;

public interface SuspendingOperation {
    Object execute(ContinuationImpl continuation);
}
