// Stand-in for com.google.android.exoplayer2.extractor.SeekMap.SeekPoints.
package unnamed;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    /**
     * No null checks, unlike ExoPlayer.
     */
    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
