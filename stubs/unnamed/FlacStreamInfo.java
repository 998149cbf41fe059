// Stand-in for com.google.android.exoplayer2.extractor.FlacStreamMetadata.
package unnamed;

public class FlacStreamInfo {
    public int channels;
    public int bitsPerSampleKey;
    public int sampleRate;
    public int sampleRateKey;
    public int minBlockSize;
    public int maxBlockSize;
    public long totalSamples;
}
