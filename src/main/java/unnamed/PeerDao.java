package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import gmin.app.personalradar.free.R;

/** Reads and writes the peers of db_tbl_peer. A failed query reads as null. */
public final class PeerDao {
    private PeerDao() {}

    /** Every peer in id order, or null when the table can't be read. */
    public static ArrayList<PeerRecord> getPeers(Context context, DatabaseHelper db) {
        return select(context, db, R.string.db_tbl_peer, null, null);
    }

    /** The peers on the watch list (selected flag not 0). */
    public static ArrayList<PeerRecord> getPeersByScope(Context context, DatabaseHelper db) {
        return select(context, db, R.string.db_tbl_peer,
                context.getString(R.string.tc_peer_selected_flag) + " <> ?", new String[]{"0"});
    }

    /** The peer's columns (with "_id"), or null when there is no such peer. */
    public static ContentValues getPeer(long id, Context context, DatabaseHelper db) {
        ArrayList<PeerRecord> rows = select(context, db, R.string.db_tbl_peer, "_id = ?", new String[]{String.valueOf(id)});
        return rows == null || rows.isEmpty() ? null : rows.get(0).values;
    }

    public static int updatePeer(long id, ContentValues values, Context context, DatabaseHelper db) {
        return db.getWritableDatabase().update(context.getString(R.string.db_tbl_peer), values,
                "_id = ?", new String[]{String.valueOf(id)});
    }

    /** Sets the found flag: 1 found, -1 lost, 0 not seen. */
    public static int updatePeerFlag(Context context, long id, DatabaseHelper db, int flag) {
        ContentValues values = new ContentValues();
        values.put(context.getString(R.string.tc_peer_found_flag), flag);
        return updatePeer(id, values, context, db);
    }

    public static int deletePeer(long id, Context context, DatabaseHelper db) {
        return db.getWritableDatabase().delete(context.getString(R.string.db_tbl_peer),
                "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The peer with this device id whose password matches, or null. The password is taken as
     * typed or as a DNS-SD record carries it (encrypted with itself as the key).
     */
    public static ContentValues findPeer(Context context, String devId, String pass) {
        DatabaseHelper db = new DatabaseHelper(context);
        try {
            ArrayList<PeerRecord> rows = select(context, db, R.string.db_tbl_peer,
                    context.getString(R.string.tc_peer_devid) + " = ?", new String[]{devId});
            if (rows == null) return null;
            for (PeerRecord row : rows) {
                String stored = row.values.getAsString(context.getString(R.string.tc_peer_pass));
                if (stored == null) stored = "";
                if (stored.equals(pass) || stored.equals(CipherUtil.decrypt(stored, pass))) {
                    return row.values;
                }
            }
            return null;
        } finally {
            db.close();
        }
    }

    static ArrayList<PeerRecord> select(Context context, DatabaseHelper db, int table, String where, String[] args) {
        Cursor cursor = null;
        try {
            cursor = db.getWritableDatabase().query(context.getString(table), null, where, args, null, null, "_id");
            ArrayList<PeerRecord> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER: values.put(name, cursor.getLong(i)); break;
                        case Cursor.FIELD_TYPE_FLOAT: values.put(name, cursor.getDouble(i)); break;
                        case Cursor.FIELD_TYPE_NULL: values.putNull(name); break;
                        default: values.put(name, cursor.getString(i));
                    }
                }
                list.add(new PeerRecord(values.getAsLong("_id"), values));
            }
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
