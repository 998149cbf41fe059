// Stand-in for GMS GmsClientSupervisor: service connections by config.
package unnamed;

import android.content.Context;
import android.os.Handler;
import java.util.HashMap;

public class ServiceSupervisor {
    public final HashMap connections = new HashMap();
    public Handler handler;
    public Context context;
    public final Tracker connectionTracker = new Tracker();

    public static final class Tracker {
        /**
         * Empty; GMS ConnectionTracker unbinds the service connection.
         */
        public void unbind(Context context, ServiceConnectionRecord record) {
        }
    }
}
