// Stand-in for kotlin.jvm.functions.Function1.
package unnamed;

public interface ErrorSink {
    Object invoke(Object value);
}
