// Stand-in for Google Mobile Ads SDK internal UI-thread poster; posts nothing.
package unnamed;

public final class UiThread {
    public static void post(Runnable runnable) {
    }
}
