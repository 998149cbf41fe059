/*
 * A lifecycle listener whose callbacks all do nothing. It can fill any place that requires a
 * listener when no reaction is wanted.
 */
package unnamed;

public final class NoOpListener implements LifecycleListener {
    @Override
    public final void onEvent(EventType event, String key, String value) {

    }

    @Override
    public final void onBegin() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onEnd() {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onSkip() {

    }
}
