// Stand-in for Google Mobile Ads SDK internal remote flags.
package unnamed;

public final class RemoteFlags {
    public static final Flag searchPath = new Flag();
}
