package unnamed;

/**
 * Stand-in for the consent SDK's dependency-graph provider (a dagger-style Lazy): holds one
 * value and hands it out.
 */
public final class Lazy {
    public final Object value;

    private Lazy(Object value) {
        this.value = value;
    }

    public static Lazy of(Object value) {
        return new Lazy(value);
    }

    public final Object get() {
        return value;
    }
}
