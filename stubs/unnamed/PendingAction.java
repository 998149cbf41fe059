// Stand-in for Google Mobile Ads SDK internal pending ad action.
package unnamed;

public class PendingAction {
}
