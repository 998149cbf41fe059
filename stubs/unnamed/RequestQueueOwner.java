// Stand-in for Google Mobile Ads SDK internal owner of a request queue.
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueueOwner {
    public final BlockingQueue queue = new LinkedBlockingQueue();
}
