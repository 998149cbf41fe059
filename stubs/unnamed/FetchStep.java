// Stand-in for MultiFetchTask's R8-merged lambdas (kind 0: combine results, 1: retry later); return nothing.
package unnamed;

import java.util.concurrent.Callable;

public final class FetchStep implements Callable {
    public final MultiFetchTask owner;
    public final int kind;

    public FetchStep(MultiFetchTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
