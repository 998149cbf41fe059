/*
 * Layout params that add an anchor index and flags to the base params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public int anchorIndex;
    public int anchorFlags;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets the index to -1; the others leave both fields at 0, which
        // differs from -1.
        anchorIndex = -1;
        anchorFlags = 0;
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
