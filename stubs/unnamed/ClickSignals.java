// Stand-in for Google Mobile Ads SDK internal click-signal appender.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class ClickSignals {
    public Uri addClickSignal(Uri uri, Context context, View view, Activity activity) throws SignalException {
        return uri;
    }

    public Uri appendClickSignal(Uri uri, Context context, View view, Activity activity) throws SignalException {
        return uri;
    }
}
