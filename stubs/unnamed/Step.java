// Stand-in for an unidentified library transform step.
package unnamed;

public final class Step implements Function {
    public final int kind;

    public Step(TimestampTracker tracker, Host host, SessionContext context, Settings settings, int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
