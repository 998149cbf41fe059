// Stand-in for Google Mobile Ads SDK internal start event.
package unnamed;

public final class StartEvent {
    public static final StartEvent INSTANCE = new StartEvent();
}
