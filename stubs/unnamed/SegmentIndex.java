// Stand-in for com.google.android.exoplayer2.extractor.mp4 segment index (sidx) data.
package unnamed;

public class SegmentIndex {
    public SeekTable table;
    public long timescale;
    public long count;
    public long durationUs;

    public long getDurationUs() {
        return durationUs;
    }
}
