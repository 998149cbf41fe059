// Stand-in for Gson (its factory list and the JsonAdapter-annotation factory used as default skip-past).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonEngine {
    public final List<JsonAdapterFactory> factoryList = new ArrayList<>();
    public JsonAdapterFactory defaultSkipPast;
}
