// Stand-in for DefaultItemAnimator's pending moves (kind 0) / additions (kind 1) runnable.
package unnamed;

import java.util.ArrayList;

public class ChangeRunnable implements Runnable {
    public ChangeRunnable(ListItemAnimator animator, ArrayList batch, int kind) {
    }

    @Override
    public void run() {
    }
}
