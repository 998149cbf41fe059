// Stand-in for GMS Tasks RuntimeExecutionException.
package unnamed;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
