// Stand-in for the consent SDK's form screen (MessageRunnable kind 6 refreshes it while its loader holds a form).
package unnamed;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class ConsentScreen {
    public final Loader loader = new Loader();

    public void update(Activity activity) {}

    public static class Loader {
        public final State state = new State();
    }

    public static class State {
        public WeakReference<Object> reference = new WeakReference<>(null);
    }
}
