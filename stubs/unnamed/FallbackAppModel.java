// Stand-in for UMP consent fallback model over the Application.
package unnamed;

import android.app.Application;

public final class FallbackAppModel {
    public FallbackAppModel(Application application) {
    }
}
