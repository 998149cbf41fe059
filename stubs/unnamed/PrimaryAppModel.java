// Stand-in for UMP consent primary model over the Application.
package unnamed;

import android.app.Application;

public final class PrimaryAppModel {
    public PrimaryAppModel(Application application) {
    }
}
