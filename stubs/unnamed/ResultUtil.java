// Stand-in for kotlin.Result.exceptionOrNull.
package unnamed;

public final class ResultUtil {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
