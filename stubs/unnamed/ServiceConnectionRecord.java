// Stand-in for GMS GmsClientSupervisor connection record.
package unnamed;

import android.content.ComponentName;
import java.util.HashMap;

public class ServiceConnectionRecord {
    public int state = 2;
    public boolean bound;
    public ComponentName componentName;
    public final HashMap clients = new HashMap();
    public ServiceConfig config;
    public ServiceSupervisor supervisor;

    /**
     * Empty; GMS updates state and notifies clients.
     */
    public void onServiceDisconnected(ComponentName name) {
    }
}
