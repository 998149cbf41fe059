/*
 * An empty context chain. Folding returns the initial value, lookups find nothing, removing a key
 * changes nothing, and adding a chain returns that chain.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ContextChain, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, FoldFunction operation) {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // This only checks for null: getClass throws NullPointerException when key is null.
        key.getClass();
        return null;
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        context.getClass();
        return context;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because INSTANCE is the shared instance.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
