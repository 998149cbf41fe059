// Stand-in for a DefaultAnalyticsCollector listener event lambda (kind 5).
package unnamed;

public class EventReporter {
    public EventReporter(int kind) {
    }
}
