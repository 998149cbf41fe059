// Stand-in for kotlin.jvm.functions.Function0 (lazy initializer) used by androidx.
package unnamed;

public interface ValueSupplier {
    Object createValue();
}
