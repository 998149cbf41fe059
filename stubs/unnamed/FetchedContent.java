// Stand-in for Google Mobile Ads SDK internal fetched page content.
package unnamed;

public final class FetchedContent {
    public int contentCount;

    public FetchedContent(int a, int b, int c, int d, int e, int f, int g, int h) {
    }

    public void complete() {
    }
}
