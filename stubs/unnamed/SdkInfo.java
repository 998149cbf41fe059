// Stand-in for Google Mobile Ads SDK version info.
package unnamed;

public final class SdkInfo {
    public static final String version = "0";
}
