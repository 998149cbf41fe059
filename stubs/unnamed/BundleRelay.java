// Stand-in for Google Mobile Ads SDK internal bundle relay.
package unnamed;

import android.os.Bundle;

public class BundleRelay {
    public Receiver receiver;

    public interface Receiver {
        void onBundle(Bundle bundle);
    }
}
