// Stand-in for Google Mobile Ads SDK internal gcache.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdCache {
    public static final AtomicInteger instanceCount = new AtomicInteger();
}
