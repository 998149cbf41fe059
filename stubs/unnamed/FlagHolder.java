// Stand-in for Google Mobile Ads SDK internal flag store; INSTANCE and instance are the same object, store and registry the same map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public static final FlagHolder instance = INSTANCE;
    public final Map store = new HashMap();
    public final Map registry = store;
}
