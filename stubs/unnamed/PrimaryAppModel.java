// Stand-in for UMP consent primary model over the Application.
package unnamed;

import android.app.Application;

public final class PrimaryAppModel {
    public final Application application;

    public PrimaryAppModel(Application application) {
        this.application = application;
    }
}
