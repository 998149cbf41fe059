// Stand-in for kotlinx.coroutines DispatchedContinuation.
package unnamed;

public final class DispatchedResumable implements Resumable {
    public final Interceptor dispatcher;
    public final ContinuationImpl continuation;

    public DispatchedResumable(Interceptor dispatcher, ContinuationImpl continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public ContextChain getContext() {
        return continuation.getContext();
    }
}
