// Stand-in for androidx.appcompat.widget.DropDownListView: pendingView and a public drawableStateChanged().
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

public class ScrollableListView extends ListView {
    public View pendingView;

    public ScrollableListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
