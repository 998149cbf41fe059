// Stand-in for Google Mobile Ads SDK internal flag registry (values by Flag).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map values = new HashMap();
}
