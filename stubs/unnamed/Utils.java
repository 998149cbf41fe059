// Stand-in for Google Mobile Ads SDK / Guava static helpers (queue wrapping, Futures.getDone, dynamite module loading); loads nothing.
package unnamed;

import android.content.Context;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Utils {
    public static QueueEntry wrap(QueuedEvent event) {
        return new QueueEntry();
    }

    public static Object getDone(Future future) throws ExecutionException {
        return null;
    }

    public static Module loadModule(Context context) {
        return new Module();
    }

    public static final class Module {
        public Object instantiate(String className) {
            return null;
        }
    }
}
