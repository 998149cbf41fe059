/*
 * AsyncTask whose behaviour depends on mode, with owner holding the host object for that mode. In
 * mode 0, onPreExecute shows a progress view, doInBackground loads contact entries into the
 * PhoneContactsListAct_v2 owner, and onPostExecute builds a check-box row for each matching
 * contact, then hides the progress view. Any other mode builds a search URL for a RadarPage owner
 * in the background and loads it into that page's WebView. doInBackground runs off the UI thread,
 * while the pre-execute, post-execute and progress callbacks run on it.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import gmin.app.personalradar.free.PhoneContactsListAct_v2;
import gmin.app.personalradar.free.R;

import java.util.Set;
import java.util.TreeMap;

public final class RadarLookupTask extends AsyncTask {
    /**
     * 0 selects the contacts behaviour and every other value selects the search URL. It must match
     * the owner's type, or the casts throw ClassCastException.
     */
    public final int mode;
    /**
     * A PhoneContactsListAct_v2 in mode 0, and a RadarPage in any other mode.
     */
    public final Object owner;

    public RadarLookupTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                try {
                    // wait requires holding this task's own monitor, which is why the loop runs
                    // inside this block.
                    synchronized (this) {
                        // Short pause before the contact list is loaded.
                        for (int i = 0; i <= 4; i++) {
                            // Five waits of 150 ms (i = 0 to 4) add up to about 750 ms unless the
                            // task is notified.
                            wait(150L);
                        }
                        PhoneContactsListAct_v2 activity = (PhoneContactsListAct_v2) this.owner;
                        // The entries are stored on the activity instead of being returned, so
                        // onPostExecute reads them from activity.contactEntries.
                        activity.contactEntries = ContactsStore.loadContactEntries(activity.activity);
                    }
                } catch (Exception e) {
                    // Any failure, an interrupted wait included, is only printed; the task still
                    // returns null and onPostExecute still runs.
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                RadarPage page = (RadarPage) this.owner;
                Uri.Builder builder = new Uri.Builder();
                // The path comes from a remote flag value and is appended as already encoded.
                builder.scheme("https://").appendEncodedPath((String) RemoteFlags.searchPath.value());
                SearchParams searchParams = page.searchParams;
                String query = (String) searchParams.query;
                // Only query is optional; the remaining parameters are always added.
                if (query != null) {
                    builder.appendQueryParameter("query", query);
                }
                builder.appendQueryParameter("", (String) searchParams.primaryValue);
                builder.appendQueryParameter("mappver", (String) searchParams.appVersion);
                TreeMap extraParams = (TreeMap) searchParams.extraParams;
                // TreeMap keys iterate in sorted order, so the extra parameters appear
                // alphabetically in the query.
                for (String key : (Set<String>) extraParams.keySet()) {
                    builder.appendQueryParameter(key, (String) extraParams.get(key));
                }
                Uri uri = builder.build();
                String baseUrl = page.getBaseUrl();
                // Only the encoded query of the built Uri is kept, placed after a '#' on the
                // page's base URL; for example, base B and query a=1 give B#a=1.
                String encodedQuery = uri.getEncodedQuery();
                int length = baseUrl.length();
                // String.valueOf turns a null query into "null", so the capacity calculation does
                // not throw.
                int queryLength = String.valueOf(encodedQuery).length();
                return StringSupport.concat(new StringBuilder(length + 1 + queryLength), baseUrl, "#", encodedQuery);
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0: {
                PhoneContactsListAct_v2 activity = (PhoneContactsListAct_v2) this.owner;
                PhoneContactsListAct_v2 context = activity.activity;
                int checkBoxDrawable = ThemeUtils.resolveThemeResourceId(context, R.attr.cb_custom);
                int textColor = ThemeUtils.resolveThemeColor(context, R.attr.textWhiteColor);
                LinearLayout rows = (LinearLayout) activity.findViewById(R.id.data_rows);
                // Clears rows left by an earlier run so that they are not duplicated.
                rows.removeAllViews();
                // All three parameter sets use the edit-text height and vertical centring; the row
                // and label sets get margins on both sides, while the check-box set gets only a
                // right margin.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) (activity.getResources().getDimensionPixelSize(R.dimen.edit_text_height) * 1.0F));
                rowParams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin), 0,
                        activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin), 0);
                rowParams.gravity = Gravity.CENTER_VERTICAL;
                LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) (activity.getResources().getDimensionPixelSize(R.dimen.edit_text_height) * 1.0F));
                checkBoxParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin), 0);
                checkBoxParams.gravity = Gravity.CENTER_VERTICAL;
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) (activity.getResources().getDimensionPixelSize(R.dimen.edit_text_height) * 1.0F));
                labelParams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin), 0,
                        activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin), 0);
                labelParams.gravity = Gravity.CENTER_VERTICAL;
                // With no entries, the progress view is simply hidden.
                if (activity.contactEntries != null) {
                    ViewGroup container = (LinearLayout) activity.findViewById(R.id.data_rows);
                    LinearLayout headerRow = new LinearLayout(context);
                    headerRow.setOrientation(LinearLayout.HORIZONTAL);
                    headerRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    int buttonPadding = context.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding);
                    headerRow.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin)
                            + buttonPadding, 0, 0, 0);
                    // Header check box (id -1) toggles all rows.
                    ContactCheckBox selectAll = new ContactCheckBox(activity.getApplicationContext(), -1);
                    selectAll.setPadding(0, 0, 0, 0);
                    selectAll.setButtonDrawable(ThemeUtils.resolveThemeResourceId(context, R.attr.cb_custom));
                    headerRow.addView(selectAll, checkBoxParams);
                    View spacer = new Button(activity.getApplicationContext());
                    spacer.setBackgroundColor(13421772);
                    headerRow.addView(spacer, checkBoxParams);
                    // The header goes in at index 0, above every contact row added after it.
                    container.addView(headerRow, 0);
                    selectAll.setOnCheckedChangeListener(new CheckedChangeHandler(activity, 1));
                    for (int i = 0; i < activity.contactEntries.length; i++) {
                        // Entries without the separator, or starting with it, are skipped. The
                        // label is the text before the separator, and the contact id is parsed
                        // from 4 characters after its start; for example, a separator at index 5
                        // gives an id read from index 9 to the end.
                        if (activity.contactEntries[i].indexOf(ContactsStore.ENTRY_SEPARATOR) > 0) {
                            String entry = activity.contactEntries[i];
                            // A non-numeric id makes parseInt throw NumberFormatException here.
                            int contactId = Integer.parseInt(entry.substring(entry.indexOf(ContactsStore.ENTRY_SEPARATOR) + 4,
                                    activity.contactEntries[i].length()));
                            String entryText = activity.contactEntries[i];
                            String label = entryText.substring(0, entryText.indexOf(ContactsStore.ENTRY_SEPARATOR)).trim();
                            ContentValues values = ContactsStore.getContactValues(context, contactId);
                            int filterMode = activity.contactType;
                            // Types 1 and 2 keep a contact only when the looked-up ContentValues
                            // entry is non-blank, and any other type keeps every contact; for
                            // example, type 2 with a blank entry adds no row.
                            if (filterMode == 1 ? !values.getAsString("").trim().isEmpty()
                                    : filterMode != 2 || !values.getAsString("").trim().isEmpty()) {
                                LinearLayout row = new LinearLayout(context);
                                row.setOrientation(LinearLayout.HORIZONTAL);
                                row.setPadding(context.getResources()
                                        .getDimensionPixelSize(R.dimen.dialog_btn_padding), 0, 0, 0);
                                ContactCheckBox checkBox = new ContactCheckBox(activity.getApplicationContext(), contactId);
                                checkBox.setPadding(0, 0, 0, 0);
                                checkBox.setButtonDrawable(checkBoxDrawable);
                                row.addView(checkBox, checkBoxParams);
                                TextView labelView = new TextView(activity.getApplicationContext());
                                // Holds the index in contactEntries, not the position among shown
                                // rows, because skipped entries still advance i.
                                labelView.setContentDescription("" + i);
                                labelView.setText(label);
                                labelView.setTextAppearance(R.style.dataForm_labelStyle);
                                labelView.setTextColor(textColor);
                                labelView.setBackgroundColor(13421772);
                                labelView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding)
                                        * 2, 0, 0, 0);
                                labelView.setGravity(Gravity.CENTER_VERTICAL);
                                row.addView(labelView, labelParams);
                                rows.addView(row, rowParams);
                            }
                        }
                    }
                    rows.invalidate();
                    // The progress view is hidden only after every row has been added.
                    activity.findViewById(R.id.running_circle_progress_rl).setVisibility(View.GONE);
                    return;
                }
                activity.findViewById(R.id.running_circle_progress_rl).setVisibility(View.GONE);
                return;
            }
            default: {
                WebView webView = ((RadarPage) this.owner).webView;
                String url = (String) obj;
                // Nothing loads when the page has no WebView or the background step returned no
                // URL.
                if (webView == null || url == null) {
                    return;
                }
                webView.loadUrl(url);
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                ((PhoneContactsListAct_v2) this.owner).findViewById(R.id.running_circle_progress_rl).setVisibility(View.VISIBLE);
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores progress updates.
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }
}
