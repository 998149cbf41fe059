// Stand-in for Google Mobile Ads SDK AdValueParcel.
package unnamed;

public class PaidEventValue {
}
