// Stand-in for com.google.android.exoplayer2.ExoPlaybackException.
package unnamed;

public class PlaybackError extends Exception {
}
