// Stand-in for com.google.android.material.datepicker.MaterialCalendar (day/year selector toggle).
package unnamed;

import android.view.View;

public class PickerFragment {
    public int selection;
    public View titleView;
    public View toggleButton;

    public void setMode(int mode) {
        selection = mode;
    }

    public String getLocalizedString(int resId) {
        return "";
    }
}
