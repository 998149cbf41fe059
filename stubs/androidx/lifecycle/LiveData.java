// Stand-in for androidx.lifecycle.LiveData: only the members the code touches (mDataLock, mPendingData, NOT_SET, setValue, postValue).
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    public void setValue(Object value) {
    }

    public void postValue(Object value) {
    }
}
