// Stand-in for Google Mobile Ads SDK internal listener for a pending action.
package unnamed;

public interface PendingListener {
}
