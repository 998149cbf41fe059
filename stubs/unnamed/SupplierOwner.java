// Stand-in for the androidx owner a ReflectionLookup is created for.
package unnamed;

public class SupplierOwner {
}
