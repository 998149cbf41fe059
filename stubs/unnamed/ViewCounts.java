// Stand-in for Google Mobile Ads SDK internal view scan counts.
package unnamed;

public final class ViewCounts {
    public int primaryCount;
    public int secondaryCount;
}
