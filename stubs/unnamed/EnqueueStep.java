// Stand-in for an unidentified library queue step; does nothing.
package unnamed;

public final class EnqueueStep implements Runnable {
    public EnqueueStep(TaskQueue queue, int kind) {
    }

    @Override
    public void run() {
    }
}
