// Stand-in for Google Mobile Ads SDK internal two-argument runnable; runs nothing.
package unnamed;

public final class PairRunnable implements Runnable {
    public PairRunnable(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
