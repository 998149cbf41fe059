// Stand-in for Google Mobile Ads SDK internal ad request loader; loads nothing.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public class AdRequestLoader {
    public Context context;
    public Service service;

    public interface Service {
        void loadAd(Object request) throws RemoteException;
    }
}
