// Stand-in for Google Mobile Ads SDK internal stop event.
package unnamed;

public final class StopEvent {
    public static final StopEvent INSTANCE = new StopEvent();
}
