// Stand-in for Guava/androidx runnable that holds a target; runs nothing.
package unnamed;

public final class TargetRunnable implements Runnable {
    public Object target;

    public TargetRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
    }
}
