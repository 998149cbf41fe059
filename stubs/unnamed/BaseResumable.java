// Stand-in for kotlin's BaseContinuationImpl wrappers made by createCoroutineUnintercepted.
package unnamed;

public abstract class BaseResumable extends ContinuationImpl {
    public BaseResumable(Resumable completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }
}
