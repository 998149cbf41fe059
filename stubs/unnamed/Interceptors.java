// Stand-in for kotlin ContinuationInterceptor.Key.
package unnamed;

public final class Interceptors {
    public static final ContextKey KEY = new ContextKey() {
    };
}
