// Stand-in for kotlin's ContinuationImpl wrapper that keeps the completion's context.
package unnamed;

public final class ContextResumable extends BaseResumable {
    public final ContextChain context;

    public ContextResumable(Resumable completion, ContextChain context) {
        super(completion);
        this.context = context;
    }

    @Override
    public ContextChain getContext() {
        return context;
    }
}
