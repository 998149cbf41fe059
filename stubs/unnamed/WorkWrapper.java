// Stand-in for androidx.work.impl.WorkerWrapper.
package unnamed;

public final class WorkWrapper {
    public WorkItem workSpec;
}
