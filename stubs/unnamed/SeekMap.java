// Stand-in for com.google.android.exoplayer2.extractor.SeekMap.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
