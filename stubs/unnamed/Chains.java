// Stand-in for Guava Futures.transformAsync/catchingAsync; chains nothing.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Both return input untouched; Guava returns a new derived future.
 */
public final class Chains {
    public static Deferred transform(Deferred input, Function function, Executor executor) {
        return input;
    }

    public static Deferred catching(Deferred input, Class exceptionType, Function fallback, Executor executor) {
        return input;
    }
}
