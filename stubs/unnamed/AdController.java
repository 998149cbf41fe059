// Stand-in for Google Mobile Ads SDK internal ad web-view controller; shows nothing.
package unnamed;

import android.view.View;

public class AdController {
    public View getView() {
        return null;
    }

    public Client getClient() {
        return new Client();
    }

    public void setCallback(Object callback) {
    }

    public void destroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void sendEvent(String name, Object args) {
    }

    public void runPendingAction() {
    }

    public static final class Client {
        public Object loadListener;
    }
}
