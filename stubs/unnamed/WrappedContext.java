// Stand-in for GMS ObjectWrapper around a Context.
package unnamed;

import android.content.Context;

public final class WrappedContext {
    public final Context context;

    public WrappedContext(Context context) {
        this.context = context;
    }
}
