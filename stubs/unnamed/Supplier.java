// Stand-in for Guava Supplier.
package unnamed;

public interface Supplier {
    Object get();
}
