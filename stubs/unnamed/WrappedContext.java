// Stand-in for GMS ObjectWrapper around a Context.
package unnamed;

import android.content.Context;

public final class WrappedContext {
    public WrappedContext(Context context) {
    }
}
