/*
 * Supplies the owner's current target cast to TaskResult and passed to AppUtils.checkNotNull on
 * each call; get and getTarget return the same value.
 */
package unnamed;

public final class TaskHolder implements Supplier {
    public final TaskOwner owner;

    public TaskHolder(TaskOwner taskOwner) {
        this.owner = taskOwner;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        TaskResult target = (TaskResult) this.owner.target;
        AppUtils.checkNotNull(target);
        return target;
    }

    public final TaskResult getTarget() {
        TaskResult target = (TaskResult) this.owner.target;
        AppUtils.checkNotNull(target);
        return target;
    }
}
