// Stand-in for Guava ListenableFuture as a pending result.
package unnamed;

import java.util.concurrent.Future;

public interface PendingResult extends Future {
}
