// Stand-in for Google Mobile Ads SDK IClearcut binder proxy; logs nothing.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ClearcutProxy extends BinderProxy implements ClearcutLogger {
    public ClearcutProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public void init(WrappedContext context) throws RemoteException {
    }
}
