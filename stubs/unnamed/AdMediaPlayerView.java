// Stand-in for Google Mobile Ads SDK internal MediaPlayer view.
package unnamed;

public class AdMediaPlayerView {
    public MediaEventSink eventSink;
    public Integer bitRate;
    public PlayerEvents playerEvents;
}
