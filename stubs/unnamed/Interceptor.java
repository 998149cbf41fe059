// Stand-in for kotlin.coroutines.ContinuationInterceptor.
package unnamed;

public interface Interceptor extends ContextElement {
}
