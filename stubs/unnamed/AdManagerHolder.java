// Stand-in for Google Mobile Ads SDK internal holder of the ad manager and its event bus; posts nothing.
package unnamed;

public class AdManagerHolder {
    public final Manager manager = new Manager();

    public static final class Manager {
        public final Bus eventBus = new Bus();
    }

    public static final class Bus {
        public void post(Object event) {
        }
    }
}
