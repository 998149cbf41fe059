// Stand-in for com.google.android.exoplayer2.util.Log.
package unnamed;

public final class Logger {
    public static void w(String tag, String message) {
    }
}
