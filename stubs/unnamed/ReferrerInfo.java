// Stand-in for Google Mobile Ads SDK internal referrer info.
package unnamed;

public class ReferrerInfo {
}
