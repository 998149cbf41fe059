// Stand-in for GMS app-measurement component base.
package unnamed;

public abstract class BaseComponent {
    public final Object host;

    public BaseComponent(ServiceHost host) {
        this.host = host;
    }

    public void checkInitialized() {
    }

    public abstract boolean handlesInitialization();
}
