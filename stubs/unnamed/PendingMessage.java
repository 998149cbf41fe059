// Stand-in for com.google.android.exoplayer2.PlayerMessage.
package unnamed;

public class PendingMessage {
    public Target target;
    public int messageType;
    public Object payload;

    /**
     * Records nothing, unlike ExoPlayer's.
     */
    public void markProcessed(boolean isDelivered) {
    }

    public interface Target {
        void handleMessage(int messageType, Object payload) throws PlaybackError;
    }
}
