// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (also Callback2 and ResumableImpl).
package unnamed;

public abstract class ContinuationImpl implements Resumable {
    public final Resumable completion;
    public Resumable intercepted;

    public ContinuationImpl(Resumable completion) {
        this.completion = completion;
    }

    @Override
    public ContextChain getContext() {
        // A null completion gives the empty context here; kotlin's ContinuationImpl throws
        // instead.
        return completion != null ? completion.getContext() : EmptyContext.INSTANCE;
    }

    public abstract Object invokeSuspend(Object result);
}
