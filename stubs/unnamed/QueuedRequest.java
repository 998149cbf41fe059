// Stand-in for Google Mobile Ads SDK internal queued request.
package unnamed;

public class QueuedRequest {
}
