/*
 * A traced task that looks up a method by class and method name in a registry and, if one is
 * found, lets a subclass invoke it against the target context. Every call is bracketed by
 * tracer.begin and tracer.end. Any throwable is reported to tracer.fail and then rethrown. The
 * result is always null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveCallable implements CollectTask {

    public final String className;
    public final String methodName;
    public final TargetContext context;
    public final MethodRegistry registry;
    public final CallTracer tracer;

    public ReflectiveCallable(String className, String methodName, TargetContext context, MethodRegistry registry, CallTracer tracer) {
        this.className = className;
        this.methodName = methodName;
        this.context = context;
        this.registry = registry;
        this.tracer = tracer;
    }

    @Override
    public final Object call() throws IllegalAccessException, InvocationTargetException {
        try {
            tracer.begin();
            Method method = registry.findMethod(className, methodName);
            // A method that cannot be found is not an error; the call simply returns null.
            if(method != null) {
                invoke(method, context);
            }
            return null;
        } catch (Throwable throwable) {
            tracer.fail(throwable);
            // The same throwable is rethrown after it is reported, and end still runs from
            // finally.
            throw throwable;
        } finally {
            tracer.end();
        }
    }

    public abstract void invoke(Method method, TargetContext context) throws IllegalAccessException, InvocationTargetException;
}
