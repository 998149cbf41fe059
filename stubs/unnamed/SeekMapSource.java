// Stand-in for com.google.android.exoplayer2.extractor.mp3.Seeker.
package unnamed;

public interface SeekMapSource {
    long getTimeUs();

    SeekPointPair getSeekPoints(long timeUs);

    boolean isSeekable();

    long getDurationUs();

    long getOffset(long timeUs);

    int getFrameSize();
}
