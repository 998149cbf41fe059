// Stand-in for GMS app-measurement scheduled runnable owned by a component.
package unnamed;

public final class Dispatcher implements Runnable {
    public Dispatcher(int kind, Object owner) {
    }

    @Override
    public void run() {
    }
}
