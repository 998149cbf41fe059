// Stand-in for GMS IAccountAccessor binder proxy.
package unnamed;

import android.os.IBinder;

public final class AccountAccessorProxy extends BinderProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
