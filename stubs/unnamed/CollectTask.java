// Stand-in for the unidentified task type MultiFetchTask submits (gaps.md L13).
package unnamed;

import java.util.concurrent.Callable;

public interface CollectTask extends Callable {
}
