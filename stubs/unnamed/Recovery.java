// Stand-in for an unidentified library failure fallback.
package unnamed;

public final class Recovery implements Function {
    public Recovery(TimestampTracker tracker, Host host) {
    }

    @Override
    public Object apply(Object error) {
        return null;
    }
}
