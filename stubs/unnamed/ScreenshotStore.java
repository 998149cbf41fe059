// Stand-in for Google Mobile Ads SDK internal screenshot report store.
package unnamed;

public class ScreenshotStore {
    public final Object lock = new Object();
    public MessageBuilder reportBuilder;
}
