// Stand-in for Google Mobile Ads SDK internal ad request data.
package unnamed;

public class AdRequestData {
}
