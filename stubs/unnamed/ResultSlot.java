package unnamed;

/**
 * Stand-in for the consent SDK's delegate provider: set once with a Lazy, get hands out its
 * value.
 */
public final class ResultSlot {
    public Lazy lazy;

    public final Object get() {
        return lazy == null ? null : lazy.get();
    }
}
