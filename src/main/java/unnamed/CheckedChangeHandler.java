/*
 * Walks the contacts list two levels deep, rows of the data_rows layout and then their columns,
 * and gives every contact check box the new state of the box it listens on; the stored kind isn't
 * consulted.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import gmin.app.personalradar.free.PhoneContactsListAct_v2;
import gmin.app.personalradar.free.R;

/** Kind 1: the contacts list's select-all box checks or clears every contact row. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final PhoneContactsListAct_v2 activity;
    public final int kind;

    public CheckedChangeHandler(PhoneContactsListAct_v2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.data_rows);
        for (int row = 0; row < rows.getChildCount(); row++) {
            if (rows.getChildAt(row) instanceof LinearLayout) {
                LinearLayout line = (LinearLayout) rows.getChildAt(row);
                for (int column = 0; column < line.getChildCount(); column++) {
                    // Only ContactCheckBox views whose rowId isn't -1 are set; rows that aren't
                    // LinearLayouts and any other child views are passed over.
                    if (line.getChildAt(column) instanceof ContactCheckBox && ((ContactCheckBox) line.getChildAt(column)).rowId != -1) {
                        ((ContactCheckBox) line.getChildAt(column)).setChecked(isChecked);
                    }
                }
            }
        }
    }
}
