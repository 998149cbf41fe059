// Stand-in for androidx.work.impl.background.greedy.DelayedWorkTracker.
package unnamed;

public final class WorkTracker {
    /**
     * Plain tag here, unlike WorkManager, which builds it with Logger.tagWithPrefix.
     */
    public static final String TAG = "DelayedWorkTracker";
    public ConstraintScheduler scheduler;
}
