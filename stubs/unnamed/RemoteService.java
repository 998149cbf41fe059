// Stand-in for GMS remote service interface.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
