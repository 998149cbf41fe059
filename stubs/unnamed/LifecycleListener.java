// Stand-in for Google Mobile Ads SDK internal ad lifecycle listener.
package unnamed;

public interface LifecycleListener {
    void onEvent(EventType event, String key, String value);

    void onBegin();

    void onStop();

    void onEnd();

    void onReset();

    void onSkip();
}
