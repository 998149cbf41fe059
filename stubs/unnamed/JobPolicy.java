// Stand-in for datatransport SchedulerConfig.ConfigValue (delta, max allowed delay, flags).
package unnamed;

import java.util.Set;

public final class JobPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public JobPolicy(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
