package unnamed;

import android.content.Context;
import android.widget.CheckBox;

/** A contacts-list check box that knows its contact id (-1 for the select-all box). */
public final class ContactCheckBox extends CheckBox {
    public final int rowId;

    public ContactCheckBox(Context context, int rowId) {
        super(context);
        this.rowId = rowId;
    }
}
