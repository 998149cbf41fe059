// Stand-in for UMP consent fallback model over the Application.
package unnamed;

import android.app.Application;

public final class FallbackAppModel {
    public final Application application;

    public FallbackAppModel(Application application) {
        this.application = application;
    }
}
