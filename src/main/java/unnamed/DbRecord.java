package unnamed;

import android.content.ContentValues;

/** One row read from a table: its _id and its column values. */
public class DbRecord {
    public long id;
    public ContentValues values;

    public DbRecord(long id, ContentValues values) {
        this.id = id;
        this.values = values;
    }
}
