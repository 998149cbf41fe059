/*
 * Supplies an app model chosen by a kind number, building it from the application stored in the
 * given holder.
 */
package unnamed;

import android.app.Application;

public final class ProviderFactory implements InstanceProvider {
    public final int kind;
    public final ComponentHolder holder;

    public ProviderFactory(ComponentHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // The holder's instance is cast to Application, so a value of another type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                Application application = (Application) holder.instance;
                return new PrimaryAppModel(application);
            // Every kind other than 0, negative values included, yields the fallback model.
            default:
                Application application2 = (Application) holder.instance;
                return new FallbackAppModel(application2);
        }
    }
}
