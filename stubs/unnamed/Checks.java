// Stand-in for Preconditions of several libraries (Guava, GMS Preconditions, kotlin Intrinsics).
package unnamed;

public final class Checks {
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkArgument(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }

    /**
     * Empty here; kotlin strips the frames of className from the trace.
     */
    public static void sanitizeStackTrace(Throwable error, String className) {
    }
}
