// Stand-in for kotlin TypeIntrinsics.beforeCheckcastToFunctionOfArity.
package unnamed;

public final class Arity {
    public static void check(int arity, Object function) {
    }
}
