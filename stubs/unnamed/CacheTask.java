// Stand-in for Google Mobile Ads SDK internal offline-cache task; runs nothing.
package unnamed;

public final class CacheTask implements Runnable {
    public CacheTask(CacheRequest request, int kind) {
    }

    @Override
    public void run() {
    }
}
