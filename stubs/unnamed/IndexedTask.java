// Stand-in for DefaultItemAnimator's pending changes runnable.
package unnamed;

import java.util.ArrayList;

public class IndexedTask implements Runnable {
    public IndexedTask(ListItemAnimator animator, ArrayList batch, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
