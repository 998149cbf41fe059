// Stand-in for Google Mobile Ads SDK internal video player view.
package unnamed;

public class VideoPlayerView {
    public VideoEventListener eventListener;
}
