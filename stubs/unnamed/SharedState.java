// Stand-in for an unidentified library counter of active operations.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedState {
    public static final AtomicInteger activeCount = new AtomicInteger();
}
