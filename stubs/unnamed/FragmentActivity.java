package unnamed;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose fragmentController.host
 * (FragmentActivity.HostCallbacks) hands out the fragment manager. The fragments themselves run on
 * the platform's android.app fragment support. It extends the app's BaseActivity (an Activity) so
 * ThemeUtils' bar styling, which takes that type, applies to it too.
 */
public class FragmentActivity extends BaseActivity {
    public final Controller fragmentController = new Controller(new HostCallbacks(this));

    /** Stand-in for androidx.fragment.app.FragmentController: holds the host callbacks. */
    public static final class Controller {
        public final Object host;

        public Controller(Object host) {
            this.host = host;
        }
    }
}
