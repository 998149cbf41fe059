package unnamed;

/**
 * Stand-in for the consent SDK's form-load owner: keeps the providers of a form load.
 */
public final class TaskOwner {
    public final Ref base;
    public final Lazy context;
    public final Lazy factory;
    public final FormComponent component;
    public final ResultSlot slot;
    public final Lazy runner;
    public Object target;

    public TaskOwner(Ref base, Lazy context, Lazy factory, FormComponent component, ResultSlot slot, Lazy runner) {
        this.base = base;
        this.context = context;
        this.factory = factory;
        this.component = component;
        this.slot = slot;
        this.runner = runner;
    }
}
