// Stand-in for GMS app-measurement scheduled runnable owned by a component.
package unnamed;

public final class Dispatcher implements Runnable {
    public final int kind;
    public final Object owner;

    public Dispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
