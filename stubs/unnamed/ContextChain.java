// Stand-in for kotlin.coroutines.CoroutineContext (also TaskContext).
package unnamed;

public interface ContextChain {
    Object fold(Object initial, FoldFunction operation);

    ContextElement get(ContextKey key);

    ContextChain minusKey(ContextKey key);

    ContextChain plus(ContextChain context);
}
