// Stand-in for GMS measurement service component; schedules nothing.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ServiceComponent {
    public void ensureInitialized() {
    }

    public Handler getScheduler() {
        return new Handler(Looper.getMainLooper());
    }
}
