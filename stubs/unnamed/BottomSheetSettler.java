// Stand-in for Material BottomSheetBehavior.StateSettlingTracker.
package unnamed;

public class BottomSheetSettler {
    public boolean pending;
    public Object sheet;
    public int targetState;

    /**
     * Does nothing; Material schedules settling to the state.
     */
    public void settle(int state) {
    }
}
