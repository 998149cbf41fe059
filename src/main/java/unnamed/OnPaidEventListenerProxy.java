/*
 * Client-side binder proxy that sends onPaidEvent as transaction 1 with the value written into the
 * parcel, and isEnabled as transaction 2, reading one int reply.
 */
package unnamed;

import android.os.IBinder;

public final class OnPaidEventListenerProxy extends BinderProxy implements OnPaidEventListener {

    @Override
    public final void onPaidEvent(PaidEventValue value) {
        var parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, value);
        this.sendTransaction(parcel, 1);
    }

    @Override
    public final boolean isEnabled() {
        var reply = sendTransactionForReply(obtainData(), 2);
        var classLoader = ParcelUtils.CLASS_LOADER;
        var value = reply.readInt();
        reply.recycle();
        // Any non-zero int counts as true; the reply is already recycled here.
        return value != 0;
    }


    public OnPaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 4);
    }
}
