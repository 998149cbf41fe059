// Stand-in for Google Mobile Ads SDK internal video playback timer.
package unnamed;

public class PlaybackTimer {
    public long elapsedMs;
    public Owner owner;

    public static final class Owner {
        public Object renderer;
    }
}
