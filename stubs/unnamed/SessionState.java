// Stand-in for Guava AggregateFutureState.
package unnamed;

import java.util.Set;

public class SessionState {
    public volatile Set subscribers;
    public volatile int activeCount;
}
