// Stand-in for Google Mobile Ads SDK internal AdSize parcel.
package unnamed;

public final class ViewSize {
    public ViewSize(int width, int height, int kind) {
    }
}
