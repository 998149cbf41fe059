// Stand-in for androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor.
package unnamed;

public final class TaskExecutorHolder {
    public Object dispatcher;
}
