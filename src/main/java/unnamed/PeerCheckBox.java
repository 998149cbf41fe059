package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import gmin.app.personalradar.free.R;

/**
 * Watch-list checkbox of one peer (peerId). A click by the user stores the new state in
 * tc_peer_selected_flag (1 watched, 0 not); setChecked from code stores nothing.
 */
public final class PeerCheckBox extends CheckBox implements View.OnClickListener {
    public long peerId = -1;

    public PeerCheckBox(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();
        ContentValues values = new ContentValues();
        values.put(context.getString(R.string.tc_peer_selected_flag), isChecked() ? 1 : 0);
        DatabaseHelper db = new DatabaseHelper(context.getApplicationContext());
        try {
            PeerDao.updatePeer(peerId, values, context, db);
        } finally {
            db.close();
        }
    }
}
