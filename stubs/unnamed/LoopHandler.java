// Stand-in for com.google.android.exoplayer2.util.HandlerWrapper.
package unnamed;

import android.os.Handler;

public class LoopHandler {
    public Handler handler;

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
