// Stand-in for Google Mobile Ads SDK internal UI handler holder.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class IntentLauncher {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
}
