// Stand-in for kotlin.jvm.functions.Function2 (also BlockFunction).
package unnamed;

public interface Request {
    Object invoke(Object first, Object second);
}
