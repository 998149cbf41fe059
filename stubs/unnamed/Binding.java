package unnamed;

/**
 * Stand-in for the consent SDK's form-binding provider (kind 20).
 */
public final class Binding {
    public final int kind;
    public final Lazy context;
    public final TaskOwner owner;

    public Binding(int kind, Lazy context, TaskOwner owner) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }
}
