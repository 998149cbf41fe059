// Stand-in for Google Mobile Ads SDK internal offline-cache request.
package unnamed;

import android.content.Context;

public class CacheRequest {
    public Context context;
    public Object params;
    public Object options;
}
