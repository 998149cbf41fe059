/*
 * Binder proxy marked as IInterface; its behavior is all in BinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends BinderProxy implements IInterface {

    public RemoteServiceProxy(IBinder binder, String descriptor, int id) {
        super(binder, descriptor, id);
    }
}
