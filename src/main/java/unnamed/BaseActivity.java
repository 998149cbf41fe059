package unnamed;

import android.app.Activity;

/**
 * Base of the app's full-screen activities. ThemeUtils' edge-to-edge and map-theme helpers take
 * this type, so only these screens get the bar styling and the insets listener.
 */
public class BaseActivity extends Activity {
}
