// Stand-in for Google Mobile Ads SDK internal flag keys used by content fetch, click signals and media metadata.
package unnamed;

public final class Flags {
    public static final Flag contentTagIdName = new Flag();
    public static final Flag useClickSignals = new Flag();
    public static final Flag reportMediaMetadata = new Flag();
}
