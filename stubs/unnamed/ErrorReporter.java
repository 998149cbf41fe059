// Stand-in for Tink's rethrow of a GeneralSecurityException as IllegalStateException.
package unnamed;

public final class ErrorReporter {
    public static void report(Throwable cause) {
        throw new IllegalStateException(cause);
    }
}
