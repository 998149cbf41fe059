// Stand-in for Google Mobile Ads SDK internal engine event queue; delivers nothing.
package unnamed;

import java.util.ArrayDeque;

public class EventQueue {
    public final ArrayDeque entries = new ArrayDeque();

    public void post(int what, QueuedEvent event) {
    }

    public void flush() {
    }
}
