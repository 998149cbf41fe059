// Stand-in for GMS app-measurement component delegate.
package unnamed;

public final class DelegateHelper {
    public DelegateHelper(Object owner) {
    }
}
