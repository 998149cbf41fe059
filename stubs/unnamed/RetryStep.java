// Stand-in for an unidentified library retry step; does nothing.
package unnamed;

public final class RetryStep implements Runnable {
    public RetryStep(RetryContext context, TaskListener listener, int attempt) {
    }

    @Override
    public void run() {
    }
}
