// Stand-in for Google Mobile Ads SDK internal ad session: the pending action and its controller.
package unnamed;

public final class AdSession {
    public PendingAction pending;
    public AdController controller;
}
