/*
 * Keeps a key-value store together with the application-wide context, which comes from the given
 * Application rather than any single activity.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {

    public final KeyValueStore store;
    public final Context appContext;

    public AppContextHolder(Application application, KeyValueStore store) {
        this.store = store;

        this.appContext = application.getApplicationContext();
    }
}
