// Stand-in for com.google.firebase.components.Lazy.
package unnamed;

public final class LazyValue {
    private final ValueSupplier supplier;
    private volatile Object value;

    public LazyValue(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        // Null results recompute; Firebase's Lazy caches them.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.createValue();
                }
            }
        }
        return value;
    }
}
