package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.R;

/**
 * EditPeerAct callbacks: 0 a device picked from the scan list (msg.obj is its id) fills the
 * device id field; 1 the animated delete button deletes the peer through PeerEditClickListener 0.
 */
public final class PeerClickListener2 implements Handler.Callback {
    public final EditPeerAct activity;
    public final int kind;

    public PeerClickListener2(EditPeerAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 0) {
            ((EditText) activity.findViewById(R.id.mac_et)).setText((String) msg.obj);
        } else {
            new PeerEditClickListener(activity, 0).onClick(activity.findViewById(R.id.del_btn));
        }
        return true;
    }
}
