// Stand-in for androidx.lifecycle.LiveData (R8 name b): a = mDataLock, f = mPendingData, k = NOT_SET, j(Object) = setValue, h(Object) = postValue.
package androidx.lifecycle;

public class b {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void j(Object value) {
    }

    public void h(Object value) {
    }
}
