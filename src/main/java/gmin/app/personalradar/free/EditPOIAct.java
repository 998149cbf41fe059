/*
 * Edits one point of interest: a name, a description and a latitude/longitude pair shown in four
 * text fields. onCreate fills the fields from a stored point (a "pid" extra, loaded through
 * CipherUtil.getPoi) or from "pn"/"pla"/"pln" extras, and wires the buttons to ClickListener
 * instances chosen by index. The static lastLocation is the shared coordinate holder: onCreate
 * resets it to -1/-1, map results and intent extras overwrite it, and stored coordinates are
 * copied in only while it still holds that -1/-1 marker. startLocating checks the fine-location
 * permission, may send the user to the location settings, and registers locationListener for GPS
 * updates; onResume registers it again after the settings screen and onDestroy removes it.
 */
package gmin.app.personalradar.free;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.MyPermissionChecker;
import unnamed.MessageDispatcher;
import unnamed.ThemeUtils;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.CipherUtil;
import unnamed.ClickListener;
import unnamed.DispatchRunnable;
import unnamed.GpsLocationListener;
import unnamed.BlinkRunnable;

public class EditPOIAct extends BaseActivity {

    public final EditPOIAct activity = EditPOIAct.this;
    /**
     * -1 marks a new point; any other value comes from the "pid" extra and decides whether the
     * delete button is shown.
     */
    public long poiId = -1;
    public DatabaseHelper dbHelper = null;

    public final MessageDispatcher messageDispatcher = new MessageDispatcher(1, EditPOIAct.this);
    public LocationManager locationManager = null;
    public Animation blinkAnimation = null;
    public boolean gpsSettingsOpened = false;
    public ProgressDialog progressDialog = null;
    /**
     * Static, so one value is shared by every instance and outlives each of them; onCreate resets
     * it to -1/-1, which later code reads as "no location yet".
     */
    public static Location lastLocation = new Location(LocationManager.GPS_PROVIDER);
    public AnimationDrawable gpsAnimationDrawable = null;
    /**
     * The same instance is passed to removeUpdates and requestLocationUpdates, so removing it
     * first leaves a single registration.
     */
    public final GpsLocationListener locationListener = new GpsLocationListener(this, 0);
    /**
     * Records the outcome of the most recent permission check; set by startLocating and
     * onRequestPermissionsResult.
     */
    public boolean permissionGranted = false;

    /**
     * Without ACCESS_FINE_LOCATION it only asks for it and returns; with it, it lazily gets the
     * LocationManager and blink animation, opens the location settings if the GPS provider is off,
     * starts the button animation and requests GPS updates.
     */
    public final void startLocating() {

        permissionGranted = false;
        if (MyPermissionChecker.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;

        } else {
            // Request code 13239 must match the check in onRequestPermissionsResult, or a grant
            // would never call this method again.
            AppUtils.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    13239);
        }

        // without permission, onRequestPermissionsResult() calls this again once granted
        if (permissionGranted) {
            try {
                if (locationManager == null) {

                    locationManager =
                            (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

                }

                if (blinkAnimation == null) {
                    blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.blink_text);
                }

                // With GPS off the coordinate fields show "..." and gpsSettingsOpened is set
                // before leaving, so onResume knows to register for updates again when the user
                // returns.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    ((EditText) findViewById(R.id.gps_lat_et)).setText("...");
                    ((EditText) findViewById(R.id.gps_lon_et)).setText("...");
                    Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    gpsOptionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    gpsSettingsOpened = true;
                    activity.startActivity(gpsOptionsIntent);
                }

                // Runs even when the settings screen was opened, so the GPS button animates while
                // no fix has arrived.
                startBlinking();

            } catch (Exception e) {
            }

            // Reached even if the block above threw, as long as the LocationManager was obtained;
            // updates are asked for at most every 1 ms and every 1 m of movement.
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
                try {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 1L,
                            1.0F, locationListener);
                } catch (SecurityException sexc) {
                }
            }
        }
    }

    /**
     * Swaps the GPS button image for the theme's ic_gps_blink drawable and casts it to
     * AnimationDrawable, so that attribute must resolve to an animation drawable or the cast
     * throws; BlinkRunnable is posted to the view's queue, so it runs after this method returns.
     */
    public final void startBlinking() {

        final ImageView gpsBtnIv = findViewById(R.id.gps_btn_iv);
        int animBlinkID = ThemeUtils.resolveThemeResourceId(activity, R.attr.ic_gps_blink);
        gpsBtnIv.setImageResource(animBlinkID);
        gpsAnimationDrawable = (AnimationDrawable) gpsBtnIv.getDrawable();

        // The view becomes the drawable's callback, so each frame change invalidates and redraws
        // it; setVisible(true, true) restarts the animation from its first frame.
        gpsAnimationDrawable.setCallback(gpsBtnIv);
        gpsAnimationDrawable.setVisible(true, true);
        gpsBtnIv.post(new BlinkRunnable(this, 0));
    }

    /**
     * Only RESULT_OK results are handled: request 322993 is accepted and ignored, and 13452 must
     * carry both "la" and "ln" before they are stored in lastLocation.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (reqCode) {

                case 322993:
                    break;

                case 13452:
                    if (data != null) {
                        if (data.hasExtra("la") && data.hasExtra("ln")) {
                            lastLocation.setLatitude(data.getDoubleExtra("la", -1));
                            lastLocation.setLongitude(data.getDoubleExtra("ln", -1));
                            // Posting to a Handler made on the main thread defers DispatchRunnable
                            // (index 5) until after onActivityResult returns.
                            new Handler().post(new DispatchRunnable(this, data,
                                    5, false));
                        }
                    }
                    break;
            }
        }

    }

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

        setContentView(R.layout.edit_poi_act);
        ThemeUtils.applyEdgeToEdge(this);

        // A "pid" extra selects a stored point; an intent with none of "pid", "pn", "pla" and
        // "pln" is finished, but finish() does not return, so the rest of onCreate still runs for
        // this call.
        if (getIntent() != null && getIntent().hasExtra("pid")) {
            poiId = getIntent().getLongExtra("pid", -1);
        } else if (getIntent() != null && !getIntent().hasExtra("pn") &&
                !getIntent().hasExtra("pla") && !getIntent().hasExtra("pln")) {
            finish();
        }

        if (poiId == -1) { // this is a NEW point

            ((EditText) findViewById(R.id.name_et)).setText("");
            ((EditText) findViewById(R.id.descr_et)).setText("");
            ((EditText) findViewById(R.id.gps_lat_et)).setText("");
            ((EditText) findViewById(R.id.gps_lon_et)).setText("");

        }
        // Reset to the -1/-1 marker so coordinates left in the static field by an earlier instance
        // are not shown; the check below relies on it.
        lastLocation.setLatitude(-1);
        lastLocation.setLongitude(-1);

        dbHelper = new DatabaseHelper(this.getApplicationContext());

        gpsSettingsOpened = false;

        // All three extras must be present; coordinates are formatted with six decimals in the
        // default locale, e.g. 52.2297 shows as "52.229700".
        if (getIntent() != null && getIntent().hasExtra("pn") && getIntent().hasExtra("pla") &&
                getIntent().hasExtra("pln")) {

            ((EditText) findViewById(R.id.name_et)).setText(getIntent().getStringExtra("pn"));
            ((EditText) findViewById(R.id.descr_et)).setText("");

            lastLocation.setLatitude(getIntent().getDoubleExtra("pla", 0D));
            lastLocation.setLongitude(getIntent().getDoubleExtra("pln", 0D));
            ((EditText) findViewById(R.id.gps_lat_et)).setText(
                    String.format("%.6f", lastLocation.getLatitude()));
            ((EditText) findViewById(R.id.gps_lon_et)).setText(
                    String.format("%.6f", lastLocation.getLongitude()));
        }

        // Each index selects a behaviour inside ClickListener: 0 for the GPS button, 1 for the map
        // button, and 2, 3 and 4 for the delete, OK and cancel buttons below.
        findViewById(R.id.gps_btn_iv).setOnClickListener(new ClickListener(this, 0));
        findViewById(R.id.map_btn_iv).setOnClickListener(new ClickListener(this, 1));

        // delete button
        if (poiId == -1) { // this is a NEW point
            // Delete is offered only when poiId is not -1, i.e. when a stored point was opened.
            findViewById(R.id.del_btn).setVisibility(View.GONE);

        } else {
            findViewById(R.id.del_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.del_btn).setOnClickListener(new ClickListener(this, 2));

        }

        findViewById(R.id.ok_btn).setOnClickListener(new ClickListener(this, 3));
        findViewById(R.id.cancel_btn).setOnClickListener(new ClickListener(this, 4));

        if (!gpsSettingsOpened) {
            ContentValues values;
            // A null result returns at once, so progressDialog stays null; onResume and onDestroy
            // check for that before hiding it.
            values = CipherUtil.getPoi(poiId, this.getApplicationContext(), dbHelper);
            if (values == null) {
                return;
            }

            values.getAsInteger(getString(R.string.tc_poi_type));

            ((EditText) findViewById(R.id.name_et))
                    .setText(values.getAsString(getString(R.string.tc_poi_name)));
            ((EditText) findViewById(R.id.descr_et))
                    .setText(values.getAsString(getString(R.string.tc_poi_desc)));

            // this may come from MAP
            if (lastLocation.getLatitude() == -1d && lastLocation.getLongitude() == -1d) {
                // Stored coordinates are used only while lastLocation still holds -1/-1, so
                // coordinates from the "pla"/"pln" extras win over the database values.
                lastLocation.setLatitude(values.getAsDouble(getString(R.string.tc_poi_gpsLat)));
                lastLocation.setLongitude(values.getAsDouble(getString(R.string.tc_poi_gpsLon)));
            }
            ((EditText) findViewById(R.id.gps_lat_et)).setText(String.format("%.6f", lastLocation.getLatitude()));
            ((EditText) findViewById(R.id.gps_lon_et)).setText(String.format("%.6f", lastLocation.getLongitude()));
        }

        // Not cancelable by the user; this class only hides it, in onResume and onDestroy.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("...");
        progressDialog.setCancelable(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Stops GPS updates before the helper opened in onCreate is closed, so the listener is not
        // left registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }

        if (progressDialog != null) {
            progressDialog.hide();
        }

        if (dbHelper != null) dbHelper.close();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionGranted is reset for any result; only request 13239 with a grant in the first
        // slot calls startLocating again, so a denial leaves locating stopped.
        permissionGranted = false;
        if (requestCode == 13239) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // we got permission
                permissionGranted = true;
                startLocating();

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (progressDialog != null) {
            progressDialog.hide();
        }

        // Set only when startLocating opened the settings screen; updates are requested again
        // because the provider may have just been turned on.
        if (gpsSettingsOpened) {
            gpsSettingsOpened = false;

            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
                try {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 1L,
                            1.0F, locationListener);
                } catch (SecurityException sexc) {
                }
            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        // Checked on every start, so a change in ad-free status shows when the screen returns.
        if (!AppUtils.isAdFree(activity)) {
            findViewById(R.id.adViewContainer).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.adViewContainer).setVisibility(View.GONE);
        }

    }

}
