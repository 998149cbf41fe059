package unnamed;

import android.content.ContentValues;

/** A peer (db_tbl_peer) or place of interest (db_tbl_poi) row, as the lists hand them on. */
public class PeerRecord extends DbRecord {
    public PeerRecord(long id, ContentValues values) {
        super(id, values);
    }
}
