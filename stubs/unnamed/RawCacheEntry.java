// Stand-in for Volley Cache.Entry.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Unlike Volley's entry, this holds no data bytes and has no expiry checks.
 */
public final class RawCacheEntry {
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public List headers;
    public Map headerMap = Collections.emptyMap();
}
