/*
 * Binder proxy for RemoteService that only passes binder, descriptor and id to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxy extends BinderProxy implements RemoteService {
    public RemoteProxy(IBinder binder, String descriptor, int id) {
        super(binder, descriptor, id);
    }
}
