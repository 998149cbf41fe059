// Stand-in for com.google.android.exoplayer2.extractor.SeekMap.SeekPoints (second copy).
package unnamed;

public final class SeekPointPair {
    public final SeekEntry first;
    public final SeekEntry second;

    /**
     * No null checks, unlike ExoPlayer.
     */
    public SeekPointPair(SeekEntry first, SeekEntry second) {
        this.first = first;
        this.second = second;
    }
}
