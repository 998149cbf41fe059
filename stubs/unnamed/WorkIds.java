// Stand-in for androidx.work.impl.model.WorkSpecKt.generationalId.
package unnamed;

public final class WorkIds {
    public static Object generationalId(WorkItem item) {
        // String, not androidx WorkGenerationalId.
        return item.id + "#" + item.generation;
    }
}
