// Stand-in for GMS measurement thread checks.
package unnamed;

public final class ThreadChecks {
    public static boolean shouldDefer() {
        return false;
    }
}
