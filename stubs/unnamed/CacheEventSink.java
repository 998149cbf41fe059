// Stand-in for Google Mobile Ads SDK internal gcache event sink.
package unnamed;

import java.util.HashMap;

public interface CacheEventSink {
    void dispatchEvent(String name, HashMap values);
}
