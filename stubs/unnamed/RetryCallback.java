// Stand-in for an unidentified library retry scheduler.
package unnamed;

public interface RetryCallback {
    void scheduleRetry(TaskListener listener, int attempt, boolean immediate);
}
