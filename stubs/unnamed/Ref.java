package unnamed;

/**
 * Stand-in for the consent SDK's instance provider: hands out the value it was built with.
 */
public final class Ref {
    public final int kind;
    public final Object value;

    public Ref(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public final Object get() {
        return value;
    }
}
