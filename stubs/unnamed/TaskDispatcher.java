// Stand-in for kotlinx.coroutines.CoroutineDispatcher.
package unnamed;

public abstract class TaskDispatcher {
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    /**
     * Runs block inline; abstract in kotlinx.
     */
    public void dispatch(Object context, Runnable block) {
        block.run();
    }
}
