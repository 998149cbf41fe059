// Stand-in for Google Mobile Ads SDK VersionInfoParcel.
package unnamed;

public class SdkVersionInfo {
}
