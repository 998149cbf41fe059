/*
 * Saved view state that adds one nested Parcelable to the base state and writes it to and reads it
 * from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SavedStateBase {
    public Parcelable parcelableState;

    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(6);

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // A null loader falls back to the class loader of StateOwner.
        if (loader == null) {
            loader = StateOwner.class.getClassLoader();
        }
        this.parcelableState = source.readParcelable(loader);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the base state, in the same order the constructor reads it back.
        out.writeParcelable(this.parcelableState, 0);
    }
}
