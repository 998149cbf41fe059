// Stand-in for GMS IAccountAccessor.
package unnamed;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
