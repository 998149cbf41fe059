// Stand-in for Google Mobile Ads SDK internal link request.
package unnamed;

import android.content.Context;

public class LinkRequest {
    public Context context;
    public Object linkData;
    public Object extraData;
}
