package unnamed;

/**
 * Stand-in for the consent SDK's form loader pipeline: run loads no form and calls nothing.
 */
public final class Pipeline implements RequestRunner {
    public final Ref base;
    public final Lazy dispatch;
    public final Lazy context;
    public final Lazy runner;
    public final Ref form;
    public final Binding binding;
    public final Lazy timing;

    public Pipeline(Ref base, Lazy dispatch, Lazy context, Lazy runner, Ref form, Binding binding, Lazy timing) {
        this.base = base;
        this.dispatch = dispatch;
        this.context = context;
        this.runner = runner;
        this.form = form;
        this.binding = binding;
        this.timing = timing;
    }

    @Override
    public final void run(ResultCallback callback, MapSettings onError) {
    }
}
