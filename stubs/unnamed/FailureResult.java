// Stand-in for kotlin.Result.Failure (also ResultFailure).
package unnamed;

import java.io.Serializable;

/**
 * Lacks Result.Failure's equals.
 */
public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
