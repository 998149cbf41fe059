// Stand-in for a DefaultAnalyticsCollector listener event lambda (kind 24).
package unnamed;

public class EventEmitter {
    public EventEmitter(int kind) {
    }
}
