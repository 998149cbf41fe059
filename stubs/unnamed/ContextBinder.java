package unnamed;

/**
 * Stand-in for the consent SDK's context provider (kind 15) of a form component.
 */
public final class ContextBinder {
    public final int kind;
    public final Ref base;

    public ContextBinder(int kind, Ref base) {
        this.kind = kind;
        this.base = base;
    }
}
