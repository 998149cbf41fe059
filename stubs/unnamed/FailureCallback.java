// Stand-in for the UMP failure listener on a combined fetch task (kind 4).
package unnamed;

public class FailureCallback {
    public FailureCallback(int kind, AdLoader loader, Output task) {
    }
}
