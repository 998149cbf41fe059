// Stand-in for ads event sink (onEvent), kotlinx CancellableContinuation (complete/cancel) and datatransport SchedulerConfig; does nothing.
package unnamed;

public class Scheduler {
    public WallClock clock;
    public java.util.Map policies;

    public Scheduler() {
    }

    public Scheduler(WallClock clock, java.util.Map policies) {
        this.clock = clock;
        this.policies = policies;
    }

    public void resume(Object value) {
    }

    public void onEvent(ResultEvent event) {
    }

    public void complete(Object value) {
    }

    public void cancel(Throwable cause) {
    }
}
