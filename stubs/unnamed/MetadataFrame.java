// Stand-in for com.google.android.exoplayer2.metadata.id3.Id3Frame.
package unnamed;

public abstract class MetadataFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }
}
