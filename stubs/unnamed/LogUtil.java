// Stand-in for com.google.android.exoplayer2.util.Log (error with throwable).
package unnamed;

public final class LogUtil {
    public static void error(String tag, String message, Throwable throwable) {
    }
}
