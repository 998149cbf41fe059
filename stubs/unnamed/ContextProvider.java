// Stand-in for Google Mobile Ads SDK internal context provider.
package unnamed;

import android.content.Context;

public class ContextProvider {
    public Context context;
}
