// Stand-in for GMS GoogleApiManager (clients by ApiKey).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ApiManager {
    public final Map clients = new HashMap();
}
