// Stand-in for Google Mobile Ads SDK / GMS status.
package unnamed;

public class StatusInfo {
}
