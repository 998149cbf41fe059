/*
 * Opens a SQLite database whose file name is read from a string resource, at schema version 3,
 * through the standard open-helper lifecycle; both the create and upgrade callbacks leave the
 * database untouched.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import gmin.app.personalradar.free.R;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, context.getResources().getString(R.string.db_name), null, 3);
        context.getResources().getString(R.string.db_name);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    /**
     * Moving from any older version to 3 runs no migration, so the schema stays as it was.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int old_version, int new_version) {
    }
}
