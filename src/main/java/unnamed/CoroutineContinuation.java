package unnamed;

public final class CoroutineContinuation extends ContinuationImpl {
    public final SuspendAction owner;
    public int label;
    public Object result;
    public Object savedState;
    public Object savedValue;
    public Object savedCheck;
    public CallbackRef savedCallback;
    public SourceRef savedSource;

    public CoroutineContinuation(SuspendAction owner, ContinuationImpl callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call so the owner continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
