// Stand-in for an unidentified library retry scheduler (gaps.md L13).
package unnamed;

public interface RetryCallback {
    void scheduleRetry(TaskListener listener, int attempt, boolean immediate);
}
