package unnamed;

/**
 * Stand-in for the consent SDK's outlined precondition failures.
 */
public final class Errors {

    private Errors() {
    }

    public static void throwAlreadySet() {
        throw new IllegalStateException("Value already set");
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
