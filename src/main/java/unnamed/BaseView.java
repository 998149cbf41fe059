package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base of the radar canvas: a plain View that draws itself. The scheme (1 = demo) is kept by
 * RadarView.
 */
public class BaseView extends View {

    public BaseView(Context context, int scheme) {
        super(context);
        setWillNotDraw(false);
    }
}
