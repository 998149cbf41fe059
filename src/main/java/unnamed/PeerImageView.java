package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Row icon of the ScanListAct peer and POI lists; it keeps the id of the record its row shows.
 */
public final class PeerImageView extends ImageView {
    public final long recordId;

    public PeerImageView(Context context, long recordId) {
        super(context);
        this.recordId = recordId;
    }
}
