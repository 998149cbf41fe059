// Stand-in for Google Mobile Ads SDK internal fetched-content queue.
package unnamed;

import java.util.LinkedList;

public final class ContentQueue {
    public final Object lock = new Object();
    public final Object items = new LinkedList();

    public void add(FetchedContent content) {
    }
}
