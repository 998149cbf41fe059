// Stand-in for androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen; watches nothing.
package unnamed;

public final class ConstraintWatcher {
    /**
     * Inert job; WorkManager launches one that tracks constraints.
     */
    public static WatchJob watch(Object tracker, WorkItem item, TaskDispatcher dispatcher, ConstraintScheduler listener) {
        return new WatchJob() {
        };
    }
}
