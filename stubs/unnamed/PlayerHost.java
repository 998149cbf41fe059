// Stand-in for ExoPlayerImpl: its analytics collector.
package unnamed;

public class PlayerHost {
    public AnalyticsCollector analytics;
}
