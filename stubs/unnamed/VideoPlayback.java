// Stand-in for Google Mobile Ads SDK internal video playback renderer state.
package unnamed;

public class VideoPlayback {
    public boolean resetPending;
}
