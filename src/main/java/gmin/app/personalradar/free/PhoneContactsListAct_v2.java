/*
 * Shows the phone contacts screen. It reads the contact type and start index from the launching
 * intent, opens the database, hides the add button, wires the ok button and asks for a permission
 * through PermissionResultHelper. When the permission result handler returns 0, a UI task is
 * posted 400 ms later. Separately, every onStart launches a RadarLookupTask, and onDestroy closes
 * the database and hides the progress circle.
 */
package gmin.app.personalradar.free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import unnamed.ClickHandler;
import unnamed.DatabaseHelper;
import unnamed.PermissionResultHelper;
import unnamed.RadarLookupTask;
import unnamed.ThemeUtils;
import unnamed.UiTask;

public class PhoneContactsListAct_v2 extends Activity {
    public final PhoneContactsListAct_v2 activity = this;
    public DatabaseHelper db = null;
    /**
     * Set from the "ct" extra; it stays 0 when the intent lacks that extra.
     */
    public int contactType = 0;
    /**
     * Set from the "svi" extra; it stays -1 when the intent does not carry one.
     */
    public int startIndex = -1;

    public static final int DEFAULT_FLAG = 0;
    public String[] contactEntries;

    public PhoneContactsListAct_v2() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apply saved theme to Activity instance
        ThemeUtils.applyActivityTheme(activity);
        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window features must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // set layout
        setContentView(R.layout.act_phone_contacts);

        // get intent parameters
        if (getIntent() != null) {
            contactType = getIntent().getIntExtra("ct", 0);
            startIndex = getIntent().getIntExtra("svi", -1);
        }

        // open database for various operations
        db = new DatabaseHelper(getApplicationContext());

        // set activity title
        ((TextView) findViewById(R.id.fm_path)).setText(activity.getString(R.string.text_cp2phone_contacts));

        // set button click listeners
        try {
            // The try keeps a layout without this button, where findViewById returns null, from
            // aborting onCreate.
            findViewById(R.id.add_btn).setVisibility(View.GONE);
        } catch(Exception e) {}
        findViewById(R.id.ok_btn).setOnClickListener(new ClickHandler(5, this));

        PermissionResultHelper.requestIfMissing(this, 1, false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a handleResult return of 0 schedules the follow-up task; the 400 ms delay runs on a
        // Handler bound to the main thread that delivers this callback.
        if (PermissionResultHelper.handleResult(this, requestCode, permissions, grantResults) == 0)
            new Handler().postDelayed(new UiTask(15, this), 400L);
    }

    @Override
    public final void onStart() {
        super.onStart();
        new RadarLookupTask(0, this).execute();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (db != null)
            db.close();
        findViewById(R.id.running_circle_progress_rl).setVisibility(View.GONE);
    }
}
