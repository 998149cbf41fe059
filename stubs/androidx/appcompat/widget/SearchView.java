// Stand-in for androidx.appcompat.widget.SearchView: its SearchAutoComplete with x = mHasPendingShowSoftInputRequest.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean x;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
