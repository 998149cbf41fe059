// Stand-in for GMS internal parcel helper.
package unnamed;

import android.os.Parcel;

public final class ParcelUtils {
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Object value) {
        // Writes only the null flag.
        parcel.writeInt(value == null ? 0 : 1);
    }
}
