// Stand-in for androidx.core.util.Preconditions-style failure helper.
package unnamed;

public final class ErrorUtils {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
