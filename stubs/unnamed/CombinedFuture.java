// Stand-in for Guava CombinedFuture; never completes on its own.
package unnamed;

import java.util.concurrent.FutureTask;

public final class CombinedFuture extends FutureTask implements PendingResult {
    public final ImmutableSeq futures;
    public CombinedTask task;

    public CombinedFuture(ImmutableSeq futures, boolean allMustSucceed, boolean collectsValues) {
        super(() -> null);
        this.futures = futures;
    }

    public void init() {
    }
}
