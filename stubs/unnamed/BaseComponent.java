// Stand-in for GMS app-measurement component base (zzgx).
package unnamed;

public abstract class BaseComponent {
    public final Object host;
    public boolean initialized;

    public BaseComponent(ServiceHost host) {
        this.host = host;
    }

    public void checkInitialized() {
    }

    public abstract boolean handlesInitialization();
}
