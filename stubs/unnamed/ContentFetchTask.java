// Stand-in for Google Mobile Ads SDK internal content fetch task; scans nothing.
package unnamed;

import android.view.View;

public class ContentFetchTask {
    public int firstSetting, secondSetting, thirdSetting, fourthSetting, fifthSetting, sixthSetting, seventhSetting, eighthSetting;
    public String skipTag;
    public final ContentQueue contentQueue = new ContentQueue();

    public ViewCounts scanView(View view, FetchedContent content) {
        return new ViewCounts();
    }
}
