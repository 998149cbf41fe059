// Stand-in for Google Mobile Ads SDK AdLauncherIntentInfoParcel.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class OverlayData {
    public Intent intent;
    public boolean isDeepLink;
    public Bundle extras;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
}
