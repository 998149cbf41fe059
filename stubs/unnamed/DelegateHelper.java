// Stand-in for GMS app-measurement component delegate.
package unnamed;

public final class DelegateHelper {
    public final Object owner;

    public DelegateHelper(Object owner) {
        this.owner = owner;
    }
}
