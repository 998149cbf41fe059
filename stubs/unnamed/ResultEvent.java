// Stand-in for Google Mobile Ads SDK internal result event.
package unnamed;

public class ResultEvent {
}
