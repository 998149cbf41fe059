/*
 * Edits a peer record with device id, name, password and description fields. onCreate prepares the
 * database, reads the "stn" and "rdid" extras, and wires the OK, delete, cancel and scan buttons
 * to PeerEditClickListener by index, showing delete only when a "pi" id is passed. onStart fills
 * the fields, preferring SMS-derived data over a stored peer loaded through PeerDao. A
 * PurchaseReceiver is registered through BroadcastHelper in onCreate and unregistered in
 * onDestroy, so those two calls stay paired.
 */
package gmin.app.personalradar.free;

import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.ArrayList;

import unnamed.PeerEditClickListener;
import unnamed.PurchaseReceiver;
import unnamed.BroadcastHelper;
import unnamed.AppUtils;
import unnamed.ThemeUtils;
import unnamed.AppDbSetup;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.PermissionResultHelper;
import unnamed.PeerDao;
import unnamed.PeerClickListener2;

public class EditPeerAct extends BaseActivity {

    public final EditPeerAct activity = EditPeerAct.this;
    public DatabaseHelper dbHelper = null;
    public final ArrayList peers = new ArrayList<>();
    public String smsText;
    public String deviceId;

    public final Handler handler = new Handler();
    public static Thread worker;
    public PopupWindow popupWindow;

    public final PeerClickListener2 scanClickListener = new PeerClickListener2(this, 0);
    public final PeerClickListener2 deleteClickListener = new PeerClickListener2(this, 1);
    public PurchaseReceiver peerReceiver;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeUtils.applyEdgeToEdge(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyActivityTheme(activity);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_peer_act);
        ThemeUtils.applyEdgeToEdge(this);

        // Constructed only for its side effects; the instance is not kept.
        new AppDbSetup(getApplicationContext());
        dbHelper = new DatabaseHelper(activity);

        // Either extra may be null; onStart checks both, and their lengths, before using them.
        smsText = getIntent().getStringExtra("stn");
        deviceId = getIntent().getStringExtra("rdid");

        findViewById(R.id.ok_btn).setOnClickListener(new PeerEditClickListener(this, 0));

        // A "pi" of -1, or no "pi" extra, means a new peer, so there is nothing to delete.
        if (getIntent() != null && getIntent().getLongExtra("pi", -1) == -1) { // this is a NEW peer
            findViewById(R.id.del_btn).setVisibility(View.GONE);
        } else {
            findViewById(R.id.del_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.del_btn).setOnClickListener(new PeerEditClickListener(this, 1));
        }

        findViewById(R.id.cancel_btn).setOnClickListener(new PeerEditClickListener(this, 2));

        findViewById(R.id.scan_btn).setOnClickListener(new PeerEditClickListener(this, 3));

        // Receiver index 2; the action string in the filter must match the one its senders
        // broadcast, and onDestroy unregisters this same instance.
        peerReceiver = new PurchaseReceiver(2, this);
        final IntentFilter intentFilter = new IntentFilter("gmin.app.justarived.BROADCAST");
        BroadcastHelper.getInstance(activity).registerReceiver(
                peerReceiver, intentFilter);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (dbHelper != null) dbHelper.close();
        BroadcastHelper.getInstance(activity).unregisterReceiver(peerReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to PermissionResultHelper; the code it returns is not used here.
        PermissionResultHelper.handleResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!AppUtils.isAdFree(activity)) {
            findViewById(R.id.adViewContainer).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.adViewContainer).setVisibility(View.GONE);
        }

        // Runs on every start, so edits typed into these fields are replaced whenever the screen
        // comes back. SMS data is used only when both strings are longer than 4 characters.
        if (smsText != null && smsText.length() > 4 && deviceId != null && deviceId.length() > 4) {

            ((EditText) findViewById(R.id.mac_et)).setText(deviceId);
            // The name is the device id up to its first "/", e.g. "phone/ab12" gives "phone"; a
            // "/" at index 0 or none at all leaves the name field as it is.
            if (deviceId.indexOf("/") > 0) {
                ((EditText) findViewById(R.id.name_et))
                        .setText(deviceId.substring(0, deviceId.indexOf("/")));
            }
            ((EditText) findViewById(R.id.desc_et))
                    .setText(activity.getString(R.string.text_SMS) + ":  " + smsText);

        } else if (activity.getIntent().getLongExtra("pi", -1) != -1) { // get point data

            // A null result leaves all four fields unchanged.
            ContentValues values = PeerDao.getPeer(
                    activity.getIntent().getLongExtra("pi", -1), activity, dbHelper);
            if (values != null) {
                ((EditText) findViewById(R.id.mac_et))
                        .setText(values.getAsString(activity.getString(R.string.tc_peer_devid)));
                ((EditText) findViewById(R.id.name_et))
                        .setText(values.getAsString(activity.getString(R.string.tc_peer_name)));
                ((EditText) findViewById(R.id.pass_et))
                        .setText(values.getAsString(activity.getString(R.string.tc_peer_pass)));
                ((EditText) findViewById(R.id.desc_et))
                        .setText(values.getAsString(activity.getString(R.string.tc_peer_desc)));
            }
        }

    }

}
