// Stand-in for com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.
package unnamed;

public class AnalyticsCollector {
    public ListenerGroup listeners;

    public Object eventTime() {
        return null;
    }

    /**
     * Notifies no listener here, unlike ExoPlayer's collector.
     */
    public void dispatch(Object eventTime, int eventId, Object event) {
    }
}
