/*
 * Wraps a supplier so that the first get runs the delegate and every later call returns the cached
 * result, using double-checked locking on this instance. The volatile flag lets readers skip the
 * lock once a value is published.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, Supplier {
    public final Supplier delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // Checked again under the lock so two racing threads cannot both run the delegate;
                // if the delegate throws, the flag stays false and the next call retries.
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            // Before the first get, the delegate's own text is shown instead of a value.
            obj = this.delegate;
        }
        return "Suppliers.memoize(" + obj + ")";
    }
}
