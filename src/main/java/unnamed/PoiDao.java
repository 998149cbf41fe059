package unnamed;

import android.content.Context;

import java.util.ArrayList;

import gmin.app.personalradar.free.R;

/** Reads the places of interest of db_tbl_poi. */
public final class PoiDao {
    private PoiDao() {}

    /** Every place in id order, or null when the table can't be read. */
    public static ArrayList<PeerRecord> getPois(Context context, DatabaseHelper db) {
        return PeerDao.select(context, db, R.string.db_tbl_poi, null, null);
    }

    public static int deletePoi(long id, Context context, DatabaseHelper db) {
        return db.getWritableDatabase().delete(context.getString(R.string.db_tbl_poi),
                "_id = ?", new String[]{String.valueOf(id)});
    }
}
