// Stand-in for androidx.appcompat.widget.SearchView: only its SearchAutoComplete with mHasPendingShowSoftInputRequest.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    /**
     * Extends AutoCompleteTextView directly; appcompat's extends AppCompatAutoCompleteTextView.
     */
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean mHasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
