// Stand-in for Google Mobile Ads SDK internal AdSize parcel.
package unnamed;

public final class ViewSize {
    public final int width;
    public final int height;
    public final int kind;

    public ViewSize(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
