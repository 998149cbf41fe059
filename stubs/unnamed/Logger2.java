// Stand-in for Google Mobile Ads SDK internal logger; also the AdLog alias.
package unnamed;

public final class Logger2 {
    public static void debug(String message) {
    }

    public static void warn(String message, Throwable error) {
    }

    public static void error(String message) {
    }

    public static void logDebug(String message) {
    }

    public static void logWarning(String message) {
    }

    public static void logWarning(String message, Throwable error) {
    }

    public static void logError(String message, Throwable error) {
    }
}
