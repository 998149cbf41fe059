// Stand-in for the unidentified task type MultiFetchTask submits.
package unnamed;

import java.util.concurrent.Callable;

public interface CollectTask extends Callable {
}
