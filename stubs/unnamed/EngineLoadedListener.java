// Stand-in for Google Mobile Ads SDK internal engine-loaded listener; does nothing.
package unnamed;

import java.util.ArrayList;

public final class EngineLoadedListener {
    public EngineLoadedListener(EngineConfig config, ArrayList events, long startTime,
            JavascriptEngineFactory factory, JavascriptEngine engine) {
    }
}
