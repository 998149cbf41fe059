// Stand-in for Google Mobile Ads SDK internal link task; opens nothing.
package unnamed;

public final class LinkTask implements Runnable {
    public LinkTask(LinkRequest request, int kind) {
    }

    @Override
    public void run() {
    }
}
