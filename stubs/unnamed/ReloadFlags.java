// Stand-in for Google Mobile Ads SDK internal reload flags.
package unnamed;

public final class ReloadFlags {
    public static final Flag GMS_ONLY_RELOAD = new Flag();
}
