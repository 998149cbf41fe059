// Stand-in for androidx.work.impl.model.WorkSpec.
package unnamed;

public final class WorkItem {
    public String id;
    public Object constraints = WorkConstraints.NONE;
    public int generation;
}
