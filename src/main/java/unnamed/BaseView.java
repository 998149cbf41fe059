package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base of the radar canvas: a plain View that draws itself, scheme 1 being the demo scheme.
 */
public class BaseView extends View {
    public final int scheme;

    public BaseView(Context context, int scheme) {
        super(context);
        this.scheme = scheme;
        setWillNotDraw(false);
    }
}
