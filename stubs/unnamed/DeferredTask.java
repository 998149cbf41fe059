// Stand-in for an ExoPlayer deferred task.
package unnamed;

public class DeferredTask {
    public void execute() {
    }
}
