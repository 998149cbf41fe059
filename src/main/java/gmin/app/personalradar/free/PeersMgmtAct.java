/*
 * Shows the peers stored in the database as a vertical list, one row per peer, with a checkbox
 * reflecting its selected flag and a clickable name label. onCreate applies the theme and layout,
 * opens the DatabaseHelper, wires the ok and add buttons and builds the two LayoutParams objects
 * that every row reuses. Those objects must exist before refreshWaitlist runs, and the
 * onCreate-then-onStart order guarantees that. refreshWaitlist rebuilds the rows from PeerDao on
 * every onStart and after a successful result for request code 9083. The database handle lives
 * from onCreate until onDestroy closes it.
 */
package gmin.app.personalradar.free;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppDbSetup;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.DatabaseHelper;
import unnamed.PeerCheckBox;
import unnamed.PeerClickListener;
import unnamed.PeerDao;
import unnamed.PeerRecord;
import unnamed.ThemeUtils;

public class PeersMgmtAct extends BaseActivity {
    public final PeersMgmtAct activity = this;
    /**
     * Opened in onCreate, read by PeerDao on each rebuild and closed in onDestroy, so it is usable
     * only between those two callbacks.
     */
    public DatabaseHelper db = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apply saved theme to Activity instance
        ThemeUtils.applyActivityTheme(activity);
        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set layout
        setContentView(R.layout.peers_mgmt_act);
        ThemeUtils.applyEdgeToEdge(this);

        AppDbSetup appDbSetup = new AppDbSetup(getApplicationContext());

        // open database for various operations
        db = new DatabaseHelper(getApplicationContext());

        // set button click listeners
        findViewById(R.id.ok_btn).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.add_btn).setOnClickListener(new ButtonClickListener(this, 1));

        // set row layout params
        LinearLayout.LayoutParams llLayoutParams;
        llLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLayoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH), 1,
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH), 1);

        // set peer checkbox params
        checkBoxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        checkBoxParams.setMargins(0, 0, 0, 0);
        checkBoxParams.gravity = Gravity.CENTER_VERTICAL;
        // set peer text label params
        labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParams.setMargins(getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH),
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV),
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH),
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV));
        labelParams.gravity = Gravity.CENTER_VERTICAL;
    }

    /**
     * Assigned once in onCreate and passed to every row's addView, so one object lays out all
     * checkboxes; refreshWaitlist depends on it being set first.
     */
    public LinearLayout.LayoutParams checkBoxParams; // of peer checkbox
    /**
     * Follows the same sharing rule as checkBoxParams: the label fills the rest of the row, with
     * the form margins on all four sides.
     */
    public LinearLayout.LayoutParams labelParams; // of peer text label

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the edge-to-edge setup after a configuration change that this instance
        // handles, since onCreate's call does not run again here.
        ThemeUtils.applyEdgeToEdge(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 9083 rebuilds the list; cancelled results and
        // other request codes leave the rows as they are.
        if (requestCode == 9083 && resultCode == RESULT_OK)
            refreshWaitlist();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Rebuilding on every start lets the list pick up database changes made while the activity
        // was hidden.
        refreshWaitlist();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (db != null)
            db.close();
    }

    public final void refreshWaitlist() {
        LinearLayout llPeersList = findViewById(R.id.waitlist_ll);
        // Clearing first keeps repeated calls (each onStart and each accepted result) from
        // stacking duplicate rows.
        llPeersList.removeAllViews();

        ArrayList<PeerRecord> peers = PeerDao.getPeers(activity, db);
        // A null peer list leaves the container empty, because the old rows are already gone.
        if (peers == null)
            return;

        Resources res = activity.getResources();

        int textColor = ThemeUtils.resolveThemeColor(activity, R.attr.textWhiteColor);

        // PeerRow
        for (PeerRecord peer : peers) {
            final long peerId = peer.id;
            ContentValues vals = peer.values;

            // parent container
            LinearLayout ll = new LinearLayout(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            PeerCheckBox cb = new PeerCheckBox(activity);
            // The peer's database id is put on both the checkbox and the label's click listener,
            // so handlers act on the database row rather than on a list position.
            cb.peerId = peerId; // database id of the peer
            cb.setGravity(Gravity.CENTER);
            // set checkbox check/uncheck state
            if (vals.getAsInteger(activity.getString(R.string.tc_peer_selected_flag)) == 0)
                cb.setChecked(false);
            else
                cb.setChecked(true);

            TextView tv = new TextView(activity);
            tv.setTextAppearance(R.style.dataForm_labelStyle);
            tv.setTextColor(textColor);
            tv.setText(vals.getAsString(activity.getString(R.string.tc_peer_name)));
            // Long names stay on a single line and end with an ellipsis.
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setPadding(res.getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    res.getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    res.getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    res.getDimensionPixelSize(R.dimen.dialog_btn_padding));
            tv.setBackgroundResource(ThemeUtils.resolveThemeResourceId(activity, R.attr.todoRowBackground));
            tv.setClickable(true);
            // Tag 2 tells PeerClickListener which action this label triggers; the peer id tells it
            // which row.
            tv.setOnClickListener(new PeerClickListener(this, peerId, 2));

            // These LayoutParams instances are shared, so editing checkBoxParams or labelParams later
            // changes the layout of every row.
            ll.addView(cb, checkBoxParams);
            ll.addView(tv, labelParams);
            ((LinearLayout) findViewById(R.id.waitlist_ll)).addView(ll);
        }
        ((LinearLayout) findViewById(R.id.waitlist_ll)).invalidate();
    }
}
