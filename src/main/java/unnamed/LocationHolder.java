package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Local receiver of "gmin.app.confquesttions.LOCUPDT" (a peer's or this device's position
 * changed): the tracker's radar is redrawn on the UI handler (UiTask 13).
 */
public final class LocationHolder extends BroadcastReceiver {
    public final Object owner;
    public final Handler handler;

    public LocationHolder(Object owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.post(new UiTask(13, this));
    }
}
