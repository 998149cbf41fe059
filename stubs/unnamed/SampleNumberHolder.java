// Stand-in for com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder.
package unnamed;

public class SampleNumberHolder {
    public long sampleNumber;
}
