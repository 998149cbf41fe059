// Stand-in for Guava ListenableFuture as awaited by kotlinx-coroutines-guava.
package unnamed;

import java.util.concurrent.Future;

public interface ListenableTask extends Future {
}
