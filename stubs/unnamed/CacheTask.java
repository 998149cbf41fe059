// Stand-in for Google Mobile Ads SDK internal offline-cache task; runs nothing.
package unnamed;

public final class CacheTask implements Runnable {
    public final CacheRequest request;
    public final int kind;

    public CacheTask(CacheRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
