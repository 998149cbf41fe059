// Stand-in for androidx.work.impl.background.greedy.GreedyScheduler.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConstraintScheduler {
    public final Object lock = new Object();
    public final Map trackedSpecs = new HashMap();
    public final Map jobs = new HashMap();
    public WorkManagerImpl workManager;
    public Object tracker;
    public Object taskExecutor;

    /**
     * Empty here; WorkManager's GreedyScheduler starts or tracks constraint-bound work.
     */
    public void schedule(WorkItem item) {
    }

    // Stand-in for androidx.work.impl.WorkManagerImpl (its processor).
    public static final class WorkManagerImpl {
        public WorkProcessor processor;
    }
}
