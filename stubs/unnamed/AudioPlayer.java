// Stand-in for ExoPlayer's audio session owner (ExoPlayerImpl): context and the session id relay.
package unnamed;

import android.content.Context;

public class AudioPlayer {
    public Context context;
    public EventRelay relay;
}
