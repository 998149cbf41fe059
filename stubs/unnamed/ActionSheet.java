// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog.
package unnamed;

public class ActionSheet {
    /**
     * Ignored here; BottomSheetDialog also makes the sheet hideable or not.
     */
    public void setCancelable(boolean cancelable) {
    }
}
