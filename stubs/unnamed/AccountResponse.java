// Stand-in for GMS ResolveAccountResponse.
package unnamed;

import android.os.IBinder;

public class AccountResponse {
    public ConnectionStatus connectionResult;
    public IBinder accountAccessorBinder;
}
