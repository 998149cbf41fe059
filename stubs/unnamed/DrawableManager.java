// Stand-in for androidx.appcompat.widget.ResourceManagerInternal (AppCompat drawable manager).
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        // No tinting, unlike AppCompat's manager.
        return context.getDrawable(resId);
    }
}
