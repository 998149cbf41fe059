// Stand-in for Google Mobile Ads SDK internal media event sink.
package unnamed;

import java.util.HashMap;

public interface MediaEventSink {
    void sendEvent(String name, HashMap values);
}
