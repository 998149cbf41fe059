// Stand-in for androidx.work.impl.Processor.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WorkProcessor {
    public final Object lock = new Object();
    public final Map<String, WorkWrapper> wrappers = new HashMap<>();

    public WorkWrapper getWorkWrapper(String workId) {
        return wrappers.get(workId);
    }
}
