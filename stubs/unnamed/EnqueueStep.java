// Stand-in for an unidentified library queue step (gaps.md L13); does nothing.
package unnamed;

public final class EnqueueStep implements Runnable {
    public EnqueueStep(TaskQueue queue, int kind) {
    }

    @Override
    public void run() {
    }
}
