// Stand-in for Google Mobile Ads SDK internal ExoPlayer adapter.
package unnamed;

public class ExoPlayerAdapter {
    public PlayerEvents playerEvents;
}
