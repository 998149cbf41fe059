// Stand-in for a UMP cached consent/config entry with an expiry date.
package unnamed;

import java.util.Date;

public class CacheEntry2 {
    public Date expiry;
}
