// Stand-in for ads event sink (onEvent), kotlinx CancellableContinuation (complete/cancel) and datatransport SchedulerConfig; does nothing.
package unnamed;

public class Scheduler {
    public void onEvent(ResultEvent event) {
    }

    public void complete(Object value) {
    }

    public void cancel(Throwable cause) {
    }
}
