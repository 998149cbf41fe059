// Stand-in for androidx.recyclerview.widget.OrientationHelper.
package unnamed;

import android.view.View;

/**
 * Every measure here always returns 0.
 */
public class OrientationMeasure {
    public int decoratedStart(View view) {
        return 0;
    }

    public int decoratedEnd(View view) {
        return 0;
    }

    public int totalSpace() {
        return 0;
    }

    public int startAfterPadding() {
        return 0;
    }
}
