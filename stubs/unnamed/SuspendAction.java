// Stand-in for the suspend function whose state machine CoroutineContinuation resumes.
package unnamed;

public interface SuspendAction {
    Object invoke(Object argument, ContinuationImpl continuation);
}
