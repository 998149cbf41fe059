package unnamed;

import android.content.ContentValues;
import android.content.res.Resources;

/** Seeding helper: puts one resource string under a key and hands on the next column's name. */
public final class ValuesHelper {
    private ValuesHelper() {}

    /** values[key] = the string valueId; returns the string nextKeyId, the next column's name. */
    public static String putAndGetKey(Resources r, int valueId, ContentValues values, String key, int nextKeyId) {
        values.put(key, r.getString(valueId));
        return r.getString(nextKeyId);
    }
}
