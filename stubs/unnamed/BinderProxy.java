// Stand-in for GMS BaseProxy over an IBinder; transacts nothing.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Neither send method transacts; GMS sends data over the binder and returns the remote's real
     * reply.
     */
    public final void sendTransaction(Parcel data, int code) {
        data.recycle();
    }

    public final Parcel sendTransactionForReply(Parcel data, int code) {
        data.recycle();
        return Parcel.obtain();
    }
}
