/*
 * Resumes a suspended SuspendingOperation. invokeSuspend stores the incoming result, sets the sign
 * bit of state and calls the owner's execute with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendingOperation upstream;
    public DelegateRef delegate;
    public Object result;
    public int state;
    public final SuspendingOperation owner;

    public SuspendContinuation(SuspendingOperation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
