package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK / GMS main-thread Handler: a Handler on the given looper; handler
 * is the shared one on the main looper.
 */
public class MainHandler extends Handler {
    public static final Handler handler = new MainHandler(Looper.getMainLooper(), 0, false);

    public final int kind;
    public final boolean async;

    public MainHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
        this.async = async;
    }
}
