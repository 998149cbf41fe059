// Stand-in for com.google.android.exoplayer2.extractor.SeekPoint (second copy).
package unnamed;

public final class SeekEntry {
    public final long timeUs;
    public final long position;

    public SeekEntry(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
