// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: durations and pending/running lists.
package unnamed;

import java.util.ArrayList;

public class ListItemAnimator extends ItemAnimatorBase {
    /**
     * Start at zero; ItemAnimator defaults removals to 120 ms, moves and changes 250.
     */
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;
    public final ArrayList<AnimatedViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<AnimatedViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ChangeInfoHolder> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeViewHolder> pendingChanges = new ArrayList<>();
    public final ArrayList<AnimatedViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfoHolder>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeViewHolder>> changesList = new ArrayList<>();
    public final ArrayList<ArrayList<AnimatedViewHolder>> additionsList = new ArrayList<>();
}
