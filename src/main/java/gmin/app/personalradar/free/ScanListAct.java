/*
 * Runs the main settings and list screen: the device id, the selected peers and their found state,
 * the saved places, the audio, alert and GPS switches, the start/stop state of the scan service,
 * and an optional banner ad. onCreate builds the parts that do not change, such as the click
 * handlers, the shared row layout params, the database tables, the broadcast receiver and the ads.
 * onStart then reads the stored config and refreshes the checkboxes and both lists, unless a
 * permission request is still pending. onActivityResult refreshes the affected part according to
 * the request code, and onDestroy releases the receiver and the database helper that onCreate set
 * up. The start/stop icon always follows the "scs" int in the "japf" preferences, and the lists
 * rely on dbHelper and the layout params created in onCreate.
 */
package gmin.app.personalradar.free;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.Executor;

import unnamed.ActionBinder;
import unnamed.AdInitListener;
import unnamed.AdLoader;
import unnamed.AppDbSetup;
import unnamed.AppUtils;
import unnamed.BannerView;
import unnamed.BaseActivity;
import unnamed.Binding;
import unnamed.BroadcastHelper;
import unnamed.CheckedListener;
import unnamed.ClickHandler3;
import unnamed.ComponentHolder;
import unnamed.Container;
import unnamed.ContextBinder;
import unnamed.DatabaseHelper;
import unnamed.DbRecord;
import unnamed.Errors;
import unnamed.FieldNames;
import unnamed.Form;
import unnamed.FormComponent;
import unnamed.FormError;
import unnamed.FormHolder;
import unnamed.Lazy;
import unnamed.LoadTask;
import unnamed.LocationHolder2;
import unnamed.LocationUpdateListener;
import unnamed.MainHandler;
import unnamed.MapSettings;
import unnamed.MessageDispatcher;
import unnamed.NotificationHelper;
import unnamed.PeerDao;
import unnamed.PeerImageView;
import unnamed.PermissionResultHelper;
import unnamed.Pipeline;
import unnamed.PoiDao;
import unnamed.PurchaseReceiver;
import unnamed.Ref;
import unnamed.RequestRunner;
import unnamed.RequestTracker;
import unnamed.ResultCallback;
import unnamed.ResultSlot;
import unnamed.RowClickListener;
import unnamed.ShareClickListener;
import unnamed.ShareUtils;
import unnamed.TaskOwner;
import unnamed.ThemeUtils;
import unnamed.Timing;
import unnamed.UiTask;

/**
 * Activity whose UI state is driven by the database config, the "japf" and "athp" preferences and
 * the intent extras "scsh" and "rst".
 */
public class ScanListAct extends BaseActivity {

    public ScanListAct() {
        // The Handler is created and then dropped. The no-argument constructor binds to the
        // calling thread's Looper, so the constructor needs a thread that has one, such as the
        // main thread.
        new Handler();
    }

    // set when started with the "scsh" extra: ads are hidden and a fixed device id is shown
    public boolean restrictedMode = false;

    /**
     * Registered with BroadcastHelper at the end of onCreate and unregistered through the same
     * helper in onDestroy.
     */
    public PurchaseReceiver br;

    /**
     * Created in onCreate and closed in onDestroy. It stays null until onCreate runs, so
     * populateWaitList, populatePoiList and resetPeerFoundFlags must not run before that.
     */
    public DatabaseHelper dbHelper;

    /**
     * Alias for this, used wherever a Context or the activity itself is passed on.
     */
    public final ScanListAct self = this;

    /**
     * Starts ServiceBeep as a foreground service with action "BCL" and an int extra "bst" of 0.
     * onStart calls it on every visible start that has no permission request pending. On Android,
     * a service started this way must call startForeground soon after it starts.
     */
    public final void startBeepService() {
        Intent serviceIntent = new Intent(self, ServiceBeep.class);
        serviceIntent.setAction("BCL");
        serviceIntent.putExtra("bst", Integer.valueOf(0));
        self.startForegroundService(serviceIntent);
    }

    /**
     * Holds the RequestTracker that startBackgroundLoad last fetched from the container.
     */
    public RequestTracker tracker;
    public RequestRunner requestRunner;

    /**
     * Fetches the tracker, marks it as requested, stamps the request time and hands a LoadTask to
     * the container's runner. onCreate calls it in the ad branch, so it runs only when the screen
     * is neither restricted nor ad-free.
     */
    public final void startBackgroundLoad(ScanListAct con) {
        FieldNames fieldNames = new FieldNames(26);
        // The tracker comes from a Lazy in the container tied to con, so repeated calls read it
        // through that same holder.
        RequestTracker requestTracker = (RequestTracker) ((Lazy) Container.of(con).requestTracker).get();
        tracker = requestTracker;
        ActionBinder actionBinder = new ActionBinder(8, this, con);
        AppDbSetup appDbSetup = new AppDbSetup(self, con);
        synchronized (requestTracker.lock) {
            // The flag is written while holding the tracker's lock, so other code that
            // synchronizes on requestTracker.lock sees the change.
            requestTracker.requested = true;
        }
        ((Queue) requestTracker.timing.requestTimes.get()).add(System.currentTimeMillis());
        Container container = requestTracker.container;
        // The task gets the same container, this activity, the field set and DB setup objects
        // built above, and the int 7.
        LoadTask loadTask = new LoadTask(container, con, fieldNames, actionBinder, appDbSetup, 7);
        ((Executor) container.runner).execute(loadTask);
    }

    /**
     * Builds a form pipeline and runs it with resultCallback and a MapSettings. The form-request
     * time is queued first. The form may only be built on the main thread; any other thread ends
     * in Errors.throwIllegalState.
     */
    public final void loadConsentForm(Activity con) {
        ResultCallback resultCallback = new ResultCallback(self, con, 9, false);
        MapSettings mapSettings = new MapSettings(20);
        Container container = Container.of(con);
        ((Queue) ((Timing) ((Lazy) container.timing).get()).formTimes.get()).add(System.currentTimeMillis());
        FormHolder formHolder = (FormHolder) ((Lazy) container.formHolder).get();
        Handler mainHandler = MainHandler.handler;
        // the form may only be built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Form form = (Form) formHolder.formRef.get();
            // With no form available, a FormError with code 3 is reported and the method returns
            // without building anything.
            if (form == null) {
                new FormError(3, "No available form can be built.").report();
                return;
            }
            Container formContainer = (Container) ((ComponentHolder) formHolder.componentLazy.get()).container;
            Ref base = (Ref) formContainer.base;
            // contextLazy is shared by the TaskOwner, the Binding and the Pipeline below, so all
            // three are bound to the same context wrapper.
            Lazy contextLazy = Lazy.of(new ContextBinder(15, base));
            Ref formRef = new Ref(18, form);
            ResultSlot slot = new ResultSlot();
            Ref base2 = (Ref) formContainer.base;
            Lazy factory = (Lazy) formContainer.factory;
            FormComponent component = (FormComponent) formContainer.component;
            Lazy runner = (Lazy) formContainer.runner;
            // The owner takes the factory, component and runner from the form's container, plus
            // the new slot that will hold the pipeline.
            TaskOwner owner = new TaskOwner(base2, contextLazy, factory, component, slot, runner);
            Binding binding = new Binding(20, contextLazy, owner);
            Lazy dispatch = (Lazy) formContainer.dispatch;
            Lazy timing = (Lazy) formContainer.timing;
            // The pipeline combines the container's dispatch, runner and timing with the form
            // reference and the binding built above.
            Lazy pipeline = Lazy.of(new Pipeline(base2, dispatch, contextLazy, runner, formRef, binding, timing));
            // The slot takes a pipeline only once. If it already holds one, Errors.throwAlreadySet
            // is called and nothing runs.
            if (slot.lazy == null) {
                slot.lazy = pipeline;
                RequestRunner slotRunner = (RequestRunner) slot.get();
                // The runner comes out of the slot only after the pipeline has been stored, so it
                // is resolved from that pipeline.
                slotRunner.run(resultCallback, mapSettings);
                return;
            }
            Errors.throwAlreadySet();
            return;
        }
        // Reached only when the calling thread is not the main Looper's thread.
        Errors.throwIllegalState("Method must be call on main thread.");
    }

    /**
     * Static, so every instance of the activity shares one holder. It starts out disabled, with a
     * fresh LocationUpdateListener.
     */
    public static final LocationHolder2 locationHolder;

    static {
        LocationHolder2 holder = new LocationHolder2();
        holder.enabled = false;
        holder.listener = new LocationUpdateListener();
        locationHolder = holder;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//initialize themes
        ScanListAct con = self;
        // The theme is applied once before the layout is inflated and once again right after.
        ThemeUtils.applyActivityTheme(con);

        // Must come before setContentView, because Android rejects window feature requests once
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.scan_list_act);
        //** theme aware UI
        ThemeUtils.applyActivityTheme(this);

        // Only an int extra "scsh" equal to 1 turns restricted mode on. A missing extra or any
        // other value leaves it off.
        if (getIntent() != null && getIntent().getIntExtra("scsh", 0) == 1) restrictedMode = true;
        else restrictedMode = false;

        //initialize and load AD
        if (!restrictedMode && !AppUtils.isAdFree(con)) {
            // Ads run only when the screen is neither restricted nor ad-free. This branch also
            // starts the background load.
            startBackgroundLoad(con);
            findViewById(R.id.adViewContainer).setVisibility(View.VISIBLE);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewContainer);
            MobileAds.initialize(con, new AdInitListener());
            // The container is cleared before the banner is added, so each time this runs it ends
            // up holding one banner.
            adContainer.removeAllViews();
            BannerView adView = new BannerView(con);
            adContainer.addView(adView);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdLoader.loadAd(con, adView, null);
        } else {
            //remove ad support
            findViewById(R.id.adViewContainer).setVisibility(View.GONE);
        }
//initialize and load AD
        if (!restrictedMode && !AppUtils.isAdFree(con)) {
            // Same condition as the block above. When it holds, startBackgroundLoad runs again and
            // removeAllViews replaces the earlier banner with a new one.
            startBackgroundLoad(con);
            findViewById(R.id.adViewContainer).setVisibility(View.VISIBLE);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewContainer);
            MobileAds.initialize(con, new AdInitListener());
            adContainer.removeAllViews();
            BannerView adView = new BannerView(con);
            adContainer.addView(adView);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdLoader.loadAd(con, adView, Boolean.FALSE);
        } else {
            //remove ad support
            findViewById(R.id.adViewContainer).setVisibility(View.GONE);
        }
        // Restricted mode hides the ad container and the paid-info row, whatever the ad blocks
        // above set.
        if (restrictedMode) {
            //hide ad layout
            findViewById(R.id.adViewContainer).setVisibility(View.GONE);
            findViewById(R.id.paid_info_rl).setVisibility(View.GONE);
        }
        //create DB structures
        AppDbSetup createDB = new AppDbSetup(getApplicationContext());
        // Tables are created and seeded here, before the config reads below and the Yoda
        // device-name write, which need them.
        createDB.createTablesAndSeed();

        //set up app restricted mode
        if (restrictedMode) {
            //set yoda id
            AppDbSetup.updateConfigValue(con, con.getString(R.string.appCfg_thisDevName), "Yoda");
            ((TextView) findViewById(R.id.my_id_tv)).setText("Yoda/02:00:00:00:01");
        }

        // initialize view & db helpers
        dbHelper = new DatabaseHelper(getApplicationContext());

        // Loaded here because the start/stop button uses it below, in onStart and in
        // onActivityResult. It must exist before any of those run.
        blinkAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_text);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int appWidgetId = extras.getInt("appWidgetId", 0);
        }
        //initiaise interface - assign event handlers
        Button b1 = (Button) findViewById(R.id.uiThemeSel_btn);

        try {
            // The theme index is the "ati" int in the "athp" preferences and defaults to 0. Values
            // 0 to 6 choose the button's name. Any other value leaves the layout's text, and any
            // exception is ignored.
            switch (con.getSharedPreferences("athp", Context.MODE_PRIVATE).getInt("ati", 0)) {
                case 0:
                    b1.setText(con.getString(R.string.text_uiTheme0_name));
                    break;
                case 1:
                    b1.setText(con.getString(R.string.text_uiTheme1_name));
                    break;
                case 2:
                    b1.setText(con.getString(R.string.text_uiTheme2_name));
                    break;
                case 3:
                    b1.setText(con.getString(R.string.text_uiTheme3_name));
                    break;
                case 4:
                    b1.setText(con.getString(R.string.text_uiTheme4_name));
                    break;
                case 5:
                    b1.setText(con.getString(R.string.text_uiTheme5_name));
                    break;
                case 6:
                    b1.setText(con.getString(R.string.text_uiTheme6_name));
                    break;
            }
        } catch (Exception e) {
        }
        // Each ClickHandler3 gets this activity and its own int code. The code is what tells the
        // handlers apart.
        findViewById(R.id.uiThemeSel_btn).setOnClickListener(new ClickHandler3(this, 12));
        findViewById(R.id.ok_btn).setOnClickListener(new ClickHandler3(this, 13));
        findViewById(R.id.clear_btn).setOnClickListener(new ClickHandler3(this, 14));
        // User distance unit selection, 0 - km, otherwise mi
        String unitsC = null;
        // Starts at 0 so that a failed read cannot leave it unset. The button text is only set
        // inside the try.
        int unitsCi = 0;
        try {
            // A missing or non-numeric value makes parseInt throw. The catch then leaves the unit
            // button with its layout text. Otherwise 0 shows "km" and any other integer, for
            // example "1", shows "mi".
            unitsC = AppDbSetup.getConfigValue(con, getString(R.string.appCfg_distanceUnit));
            unitsCi = Integer.parseInt(unitsC);
            if (unitsCi == 0) {
                ((Button) findViewById(R.id.units_btn_iv)).setText("km");
            } else {
                ((Button) findViewById(R.id.units_btn_iv)).setText("mi");
            }
        } catch (Exception e) {
        }
        findViewById(R.id.units_btn_iv).setOnClickListener(new ClickHandler3(this, 15));
        //update start/stop button (based on service state)
        int sstate;
        // 0, or no stored value, shows the OFF icon without animation. Any other value shows the
        // ON icon and starts blinkAnim.
        sstate = getSharedPreferences("japf", Context.MODE_PRIVATE).getInt("scs", 0);
        if (sstate == 0) {
            ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateOFFbtnIco));
            ((ImageButton) findViewById(R.id.startstop_btn)).clearAnimation();
        } else {
            ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateONbtnIco));
            ((ImageButton) findViewById(R.id.startstop_btn)).startAnimation(blinkAnim);
        }

        // Codes 16 and 17 are used for the two activity shortcuts in the footer.
        findViewById(R.id.trackerAct_iv).setOnClickListener(new ClickHandler3(this, 16));
        findViewById(R.id.trackerListAct_iv).setOnClickListener(new ClickHandler3(this, 17));
        //GPS use checkbox management
        CheckedListener gpsListener = new CheckedListener(this, 5);
        ((CheckBox) findViewById(R.id.useGps_cb)).setOnCheckedChangeListener(gpsListener);
        //start/stop session
        findViewById(R.id.startstop_btn).setOnClickListener(new ClickHandler3(this, 18));
        // The two audio configuration buttons use codes 0 and 1.
        findViewById(R.id.cfg_audio1_btn).setOnClickListener(new ClickHandler3(this, 0));
        findViewById(R.id.cfg_audio2_btn).setOnClickListener(new ClickHandler3(this, 1));
        // The heartbeat and alarm labels get click handlers, codes 2 and 3, only in restricted
        // mode.
        if (restrictedMode) {
            findViewById(R.id.heartbit_lbl).setOnClickListener(new ClickHandler3(this, 2));
            findViewById(R.id.alarm_lbl).setOnClickListener(new ClickHandler3(this, 3));
        }
        // peer & POI list headers and add buttons
        findViewById(R.id.waitlist_hdr_rl).setOnClickListener(new ClickHandler3(this, 4));
        findViewById(R.id.plus_btn).setOnClickListener(new ClickHandler3(this, 5));

        findViewById(R.id.poilist_hdr_rl).setOnClickListener(new ClickHandler3(this, 6));
        findViewById(R.id.plus_POI_btn).setOnClickListener(new ClickHandler3(this, 7));
        //set current device ID
        findViewById(R.id.this_dev_btn).setOnClickListener(new ClickHandler3(this, 8));
        // The paid-info button uses code 9 in every mode, even though restricted mode hides its
        // row.
        findViewById(R.id.paid_info_btn).setOnClickListener(new ClickHandler3(this, 9));
        try {
            // Passed to the app-store button's handler in place of an int code.
            final AppDbSetup appDbSetup = new AppDbSetup(26);
            Context context = this.getApplicationContext();

            TextView tv = (TextView) findViewById(R.id.appVersion_tv);

            // show app version
            PackageManager manager = context.getPackageManager();
            // A lookup failure below is ignored and the version view keeps its layout text.
            if (manager != null) {
                String packageName = context.getPackageName();
                try {
                    PackageInfo info = manager.getPackageInfo(packageName, 0);
                    String version = info.versionName;
                    tv.setText(version);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            findViewById(R.id.appStore_btn).setOnClickListener(new ClickHandler3(this, appDbSetup));
        } catch (Exception oe) {
        }
        findViewById(R.id.pp_btn_iv).setOnClickListener(new ClickHandler3(this, 11));

        //init lists UI tamplates
        LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        entryParams.setMargins(getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH), 1,
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH), 1);

        // Shared layout params built once here and kept in fields.
        listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listParams.setMargins(0, 0, 0, 0);
        // vertical center alignment in this ll
        listParams.gravity = Gravity.CENTER_VERTICAL;

        //list item icon
        iconParams = new LinearLayout.LayoutParams(
                (int) (getResources().getDimensionPixelSize(R.dimen.plusIcon_size) * 0.8),
                (int) (getResources().getDimensionPixelSize(R.dimen.plusIcon_size) * 0.8));
        // The icon side is 0.8 of plusIcon_size, cast down to int. For example, 50 px gives 40 and
        // 47 px gives 37 (37.6 truncated). populateWaitList uses these params for every peer icon.
        iconParams.setMargins(0, 0, 0, 0);
        // vertical center alignment in this ll
        iconParams.gravity = Gravity.CENTER_VERTICAL;

        //list item lable
        labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Horizontal and vertical form margins on each side. populateWaitList uses these params
        // for every peer label.
        labelParams.setMargins(getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH),
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV),
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH),
                getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV));
        // vertical center alignment in this ll
        labelParams.gravity = Gravity.CENTER_VERTICAL;

        //waitlist and poi items are populated in onStart

        //register broadcast receiver
        br = new PurchaseReceiver(4, this);
        // The receiver listens for this one action only, and is registered through BroadcastHelper
        // rather than directly on the activity.
        IntentFilter filter = new IntentFilter("gmin.app.justarived.BROADCAST");
        BroadcastHelper.getInstance(this).registerReceiver(br, filter);
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity declares it handles. Any
        // other change recreates the activity and runs onCreate again.
        super.onConfigurationChanged(newConfig);
        ThemeUtils.applyActivityTheme(this);
    }

    // sets the found flag of every listed peer back to 0 and resets its row
    public static void resetPeerFoundFlags(ScanListAct con) {
        // Walks the rows on screen rather than the query result. The list is only used to check
        // that peers can be read. Each PeerImageView gets the base icon and has its record's found
        // flag set to 0 in the database. Each TextView goes back to the default text color.
        Context context = con.self;
        if (PeerDao.getPeers(context, con.dbHelper) != null) {
            // One ContentValues is reused for every peer and cleared before each put, so each
            // update carries only the found flag.
            ContentValues values = new ContentValues();
            // Only LinearLayout children count as rows, which matches the rows that
            // populateWaitList adds.
            for (int i = 0; i < ((LinearLayout) con.findViewById(R.id.waitlist_ll)).getChildCount(); i++) {
                if (((LinearLayout) con.findViewById(R.id.waitlist_ll)).getChildAt(i) instanceof LinearLayout) {
                    ViewGroup row = (LinearLayout) ((LinearLayout) con.findViewById(R.id.waitlist_ll)).getChildAt(i);
                    for (int j = 0; j < row.getChildCount(); j++) {
                        if (row.getChildAt(j) instanceof PeerImageView) {
                            ((PeerImageView) row.getChildAt(j)).setImageResource(R.drawable.status_bar_ico1);
                            // The record id stored in the icon ties the row to its peer in the
                            // database.
                            long recordId = ((PeerImageView) row.getChildAt(j)).recordId;
                            values.clear();
                            values.put(context.getString(R.string.tc_peer_found_flag), Integer.valueOf(0));
                            PeerDao.updatePeer(recordId, values, context, con.dbHelper);
                        } else if (row.getChildAt(j) instanceof TextView) {
                            ((TextView) row.getChildAt(j)).setTextColor(ThemeUtils.resolveThemeColor(context, R.attr.textWhiteColor));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when notifications are enabled and the Android 13+ permission helper did
     * not return true. On Android 13+, when the helper returns true, the progress overlay is
     * hidden and false is returned. Otherwise, if notifications are disabled, the overlay is
     * hidden, the app's notification settings open with request code 9999, and false is returned.
     */
    public static boolean ensureNotificationsEnabled(final ScanListAct con) {
        ScanListAct con1 = con.self;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PermissionResultHelper.requestIfMissing(con1, 6, false)) {
            try {
                // Any exception from finding or hiding the overlay is ignored, so a layout without
                // it still reaches the return.
                con.findViewById (R.id.running_circle_progress_rl).setVisibility (View.GONE);
            } catch (Exception oe) {}
        }
        else {
            NotificationHelper notificationHelper = new NotificationHelper (con1);
            // Checks the NotificationManager held by the helper; on Android 13+ this branch runs
            // only when the helper returned false.
            if (notificationHelper.notificationManager.areNotificationsEnabled()) {
                return true;
            }
            try {
                con.findViewById (R.id.running_circle_progress_rl).setVisibility (View.GONE);
            } catch (Exception oe) {}
            //start App settings to allow notifications
            Intent in = new Intent();
            in.setAction (Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            in.putExtra (Settings.EXTRA_APP_PACKAGE, con.getPackageName ());
            // onActivityResult has no branch for 9999, so coming back from settings refreshes
            // nothing.
            con.startActivityForResult (in, 9999);
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    /**
     * Blink animation for the start/stop button while scanning is on.
     */
    public Animation blinkAnim;
    public LinearLayout.LayoutParams listParams;
    /**
     * Used only in populateWaitList for the peer icons.
     */
    public LinearLayout.LayoutParams iconParams;
    /**
     * Used only in populateWaitList for the peer labels.
     */
    public LinearLayout.LayoutParams labelParams;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScanListAct con = self;
        // If the helper returns true, a MessageDispatcher with code 4 is queued through
        // ThemeUtils.runTask and the rest of onStart is skipped. The service, checkboxes and lists
        // are then not refreshed on this start.
        if (PermissionResultHelper.requestIfMissing(con, 11, true)) {
            MessageDispatcher execInMainThread = new MessageDispatcher(4, this);
            ThemeUtils.runTask(con, execInMainThread);
            return;
        } else {
            // Runs on every start that reaches this branch, not only the first.
            startBeepService();
            {
                // Only the ad-free flag decides the container's visibility here; restrictedMode is
                // not checked.
                if (!AppUtils.isAdFree(con)) {
                    //make layout ad-Info visible
                    findViewById(R.id.adViewContainer).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.adViewContainer).setVisibility(View.GONE);
                }
            }
            //read values id display
            ContentValues vals;
            // All config values are read in one call and used for the device id and the audio and
            // alert checkboxes below.
            vals = AppDbSetup.readConfigValues(con);
            String devID = "";
            // trim is applied to the key name, not to the stored value.
            devID = vals.getAsString(con.getString(R.string.appCfg_thisDevName).trim());
            //if device name is < 4 char
            if (devID.length() < 4) {
                // A name shorter than 4 characters, for example "abc" or "", opens DevIDdlgAct for
                // a new one (md=1, ACTION_PICK, request 1224). The 1224 branch in onActivityResult
                // then shows the result. In restricted mode the fixed id set in onCreate stays.
                Intent intent = new Intent(this, DevIDdlgAct.class);
                intent.putExtra("md", Integer.valueOf(1));
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 1224);
            } else if (!restrictedMode) {
                ((TextView) findViewById(R.id.my_id_tv)).setText(devID.toString());
            }
            //use gps|passive checkBox
            String useGPSconfS = con.getString(R.string.appCfg_useGPS);
            //if GPS poisitioning is turned OFF
            if (!restrictedMode && Integer.parseInt(AppDbSetup.getConfigValue(con, useGPSconfS)) != 1) {
                ((CheckBox) findViewById(R.id.useGps_cb)).setChecked(false);
            } else {
                ((CheckBox) findViewById(R.id.useGps_cb)).setChecked(true);
            }
            //heart beat audio enabled
            String heartAudioEnabledS = getString(R.string.appCfg_heartAudioEnabled);
            // getAsInteger returns an Integer that is unboxed for the comparison, so the value
            // must be stored. Only 1 checks the box. setChecked runs while any listener from an
            // earlier onStart is still set, and the listener is then replaced with a new
            // CheckedListener, code 0.
            if (vals.getAsInteger(heartAudioEnabledS) == 1) {
                ((CheckBox) findViewById(R.id.heartbit_cb)).setChecked(true);
            } else {
                ((CheckBox) findViewById(R.id.heartbit_cb)).setChecked(false);
            }
            //set heart beat audio check box onsetListener()
            ((CheckBox) findViewById(R.id.heartbit_cb)).setOnCheckedChangeListener(null);
            ((CheckBox) findViewById(R.id.heartbit_cb)).setOnCheckedChangeListener(new CheckedListener(this, 0));
            //alert audio enabled
            String alertAudioEnabledS = getString(R.string.appCfg_alertAudioEnabled);
            // Same pattern for the alert audio, with listener code 1.
            if (vals.getAsInteger(alertAudioEnabledS) == 1) {
                ((CheckBox) findViewById(R.id.alarm_cb)).setChecked(true);
            } else {
                ((CheckBox) findViewById(R.id.alarm_cb)).setChecked(false);
            }
            //set alert audio checkBox onChangeListener()
            ((CheckBox) findViewById(R.id.alarm_cb)).setOnCheckedChangeListener(null);
            ((CheckBox) findViewById(R.id.alarm_cb)).setOnCheckedChangeListener(new CheckedListener(this, 1));
            //in range alert
            String inRangeS = getString(R.string.appCfg_alertInRange);
            // Same pattern for the in-range alert, with listener code 2.
            if (vals.getAsInteger(inRangeS) == 1) {
                ((CheckBox) findViewById(R.id.alarm_in_cb)).setChecked(true);
            } else {
                ((CheckBox) findViewById(R.id.alarm_in_cb)).setChecked(false);
            }
            ((CheckBox) findViewById(R.id.alarm_in_cb)).setOnCheckedChangeListener(null);
            ((CheckBox) findViewById(R.id.alarm_in_cb)).setOnCheckedChangeListener(new CheckedListener(this, 2));
            //out of range alert
            String outRangeS = getString(R.string.appCfg_alertOutOfRange);
            // Same pattern for the out-of-range alert, with listener code 3.
            if (vals.getAsInteger(outRangeS) == 1) {
                ((CheckBox) findViewById(R.id.alarm_out_cb)).setChecked(true);
            } else {
                ((CheckBox) findViewById(R.id.alarm_out_cb)).setChecked(false);
            }
            ((CheckBox) findViewById(R.id.alarm_out_cb)).setOnCheckedChangeListener(null);
            ((CheckBox) findViewById(R.id.alarm_out_cb)).setOnCheckedChangeListener(new CheckedListener(this, 3));
            //loock screen notification enabled
            String lockScreenNotifyS = getString(R.string.appShPref_lockScreenNotyfication);
            // The same "japf" file holds the lock-screen flag and the "scs" start/stop state.
            SharedPreferences prefs = this.getSharedPreferences(
                    "japf", Context.MODE_PRIVATE);
            // Defaults to 1, so the lock-screen box starts checked until a value is stored.
            if (prefs.getInt(lockScreenNotifyS, 1) == 1) {
                ((CheckBox) findViewById(R.id.lockscreen_alert_cb)).setChecked(true);
            } else {
                ((CheckBox) findViewById(R.id.lockscreen_alert_cb)).setChecked(false);
            }
            //set lock screen notification check box onChangeListener()
            ((CheckBox) findViewById(R.id.lockscreen_alert_cb)).setOnCheckedChangeListener(null);
            ((CheckBox) findViewById(R.id.lockscreen_alert_cb)).setOnCheckedChangeListener(
                    new CheckedListener(this, 4));
            //set start/stop button state
            int sstate;
            // Here only 1 counts as running. Any other value shows the OFF icon without blinking.
            sstate = prefs.getInt("scs", 0);
            if (sstate == 1) {
                //set running as START/STOP button stateicon
                ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateONbtnIco));
                //start button blinking indicates running
                ((ImageButton) findViewById(R.id.startstop_btn)).startAnimation(blinkAnim);
            } else {
                //set OFF stae as START/STOP button stateicon
                ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateOFFbtnIco));
                ((ImageButton) findViewById(R.id.startstop_btn)).clearAnimation();
            }
            // In restricted mode the button never blinks. An int extra "rst" equal to 1 shows the
            // ON icon without animation.
            if (restrictedMode) {
                (findViewById(R.id.startstop_btn)).clearAnimation();
                if (getIntent() != null && getIntent().getIntExtra("rst", 0) == 1) {
                    //set running as START/STOP button stateicon
                    ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateONbtnIco));
                }
            }
            //waitlist items
            populateWaitList();
            //poilist items
            populatePoiList();
        }
    }

    /**
     * Rebuilds the saved-places list from the database each time. PoiDao.getPois must return a
     * list, because it is used without a null check. Each row is a RelativeLayout with the icon on
     * the left, the share button on the right and the name between them. Tapping the name gives a
     * RowClickListener with mode 1, and the share button gets the record.
     */
    public final void populatePoiList() {
        ((LinearLayout) findViewById(R.id.poilist_ll)).removeAllViews();
        DatabaseHelper helper = dbHelper;
        ScanListAct con = self;
        ArrayList list = PoiDao.getPois(con, helper);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top margin is twice the dialog padding and bottom margin is once, so rows are spaced
        // more above than below.
        rowParams.topMargin = con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding) * 2;
        rowParams.bottomMargin = con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding);
        RelativeLayout.LayoutParams iconRlParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // One set of icon and share params is shared by all rows, since their rules do not depend
        // on per-row ids.
        iconRlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconRlParams.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams shareRlParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shareRlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareRlParams.addRule(RelativeLayout.CENTER_VERTICAL);
        int size = list.size();
        // each row takes three consecutive view ids
        int viewId = 2400;
        // For row k the ids are 2400+3k for the icon, +1 for the label and +2 for the share
        // button. Row 2, for example, gets 2406, 2407 and 2408.
        for (int k = 0; k < size; k++) {
            DbRecord rec = (DbRecord) list.get(k);
            long id = rec.id;
            RelativeLayout row = new RelativeLayout(con);
            row.setBackgroundResource(R.drawable.td_row_selector);
            PeerImageView icon = new PeerImageView(con, id);
            ThemeUtils.resolveThemeColor(con, R.attr.textWhiteColor);
            icon.setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.formBtnMapLocONico));
            // labelId and shareId are taken from viewId before it advances by 3 further down.
            int labelId = viewId + 1;
            icon.setId(viewId);
            int textColor = ThemeUtils.resolveThemeColor(con, R.attr.textWhiteColor);
            TextView label = new TextView(con);
            label.setId(labelId);
            // The content description carries the label's id, for example "poi_2401" for the first
            // row.
            label.setContentDescription("poi_" + labelId);
            int shareId = viewId + 2;
            label.setTextAppearance(R.style.dataForm_labelStyle);
            label.setTextColor(textColor);
            label.setText(rec.values.getAsString(con.getString(R.string.tc_poi_name)));
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            label.setPadding(con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding) * 2,
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding));
            label.setClickable(true);
            label.setBackgroundResource(R.drawable.td_row_selector);
            // Mode 1 marks a place row; populateWaitList passes 0 for peers.
            label.setOnClickListener(new RowClickListener(this, id, 1));
            ImageButton shareBtn = new ImageButton(con);
            viewId += 3;
            shareBtn.setId(shareId);
            shareBtn.setBackgroundResource(ThemeUtils.resolveThemeResourceId(con, R.attr.formButtonBackground));
            shareBtn.setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterShareBtnIco));
            shareBtn.setPadding(con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_paddingLeftRight),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_paddingLeftRight),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding));
            shareBtn.setClickable(true);
            shareBtn.setOnClickListener(new ShareClickListener(this, rec));
            // The label params are created per row because LEFT_OF and RIGHT_OF point to that
            // row's own share and icon ids.
            RelativeLayout.LayoutParams labelRlParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            labelRlParams.addRule(RelativeLayout.CENTER_VERTICAL);
            labelRlParams.addRule(RelativeLayout.LEFT_OF, shareBtn.getId());
            labelRlParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
            // RelativeLayout resolves LEFT_OF and RIGHT_OF by id, so adding the share button
            // before the icon it sits beside does not change the layout.
            row.addView(shareBtn, shareRlParams);
            row.addView(label, labelRlParams);
            row.addView(icon, iconRlParams);
            ((LinearLayout) findViewById(R.id.poilist_ll)).addView(row, rowParams);
        }
        ((LinearLayout) findViewById(R.id.poilist_ll)).invalidate();
    }

    /**
     * Rebuilds the peer list from the database. A null result leaves the list empty. Peers with
     * selected flag 0 are skipped. The found flag picks the icon and text color: 0 gray with the
     * default color, 1 green, and -1 red. Any other value leaves the icon unset with the default
     * color. iconParams and labelParams from onCreate are required.
     */
    public final void populateWaitList() {
        ((LinearLayout) findViewById(R.id.waitlist_ll)).removeAllViews();
        DatabaseHelper helper = dbHelper;
        ScanListAct con = self;
        ArrayList list = PeerDao.getPeers(con, helper);
        if (list == null) {
            return;
        }
        int size = list.size();
        for (int k = 0; k < size; k++) {
            DbRecord rec = (DbRecord) list.get(k);
            long id = rec.id;
            ContentValues values = rec.values;
            ViewGroup row = new LinearLayout(con);
            new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The icon stores the record id, which resetPeerFoundFlags later reads back.
            ImageView icon = new PeerImageView(con, id);
            // only selected peers are listed
            if (values.getAsInteger(con.getString(R.string.tc_peer_selected_flag)).intValue() == 0) {
                continue;
            }
            // The default color covers found-flag values other than 1 and -1.
            int textColor = ThemeUtils.resolveThemeColor(con, R.attr.textWhiteColor);
            if (values.getAsInteger(con.getString(R.string.tc_peer_found_flag)).intValue() == 0) {
                icon.setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.ic_rdr_gray));
                textColor = ThemeUtils.resolveThemeColor(con, R.attr.textWhiteColor);
            } else if (values.getAsInteger(con.getString(R.string.tc_peer_found_flag)).intValue() == 1) {
                icon.setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.ic_rdr_green));
                textColor = ThemeUtils.resolveThemeColor(con, R.attr.textColor_d4);
            } else if (values.getAsInteger(con.getString(R.string.tc_peer_found_flag)).intValue() == -1) {
                icon.setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.ic_rdr_red));
                textColor = ThemeUtils.resolveThemeColor(con, R.attr.textColor_d1);
            }
            TextView label = new TextView(con);
            label.setTextAppearance(R.style.dataForm_labelStyle);
            label.setTextColor(textColor);
            label.setText(values.getAsString(con.getString(R.string.tc_peer_name)));
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            label.setPadding(con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    con.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding));
            label.setClickable(true);
            label.setBackgroundResource(R.drawable.td_row_selector);
            // Mode 0 marks a peer row for the click listener.
            label.setOnClickListener(new RowClickListener(this, id, 0));
            row.addView(icon, iconParams);
            row.addView(label, labelParams);
            ((LinearLayout) findViewById(R.id.waitlist_ll)).addView(row);
        }
        ((LinearLayout) findViewById(R.id.waitlist_ll)).invalidate();
    }

    /**
     * Share text, place name and place description for a pending share. onActivityResult reads
     * shareText and placeName when request 9093 returns.
     */
    public StringBuffer shareText;
    public String placeName;
    public String placeDescription;

    @Override
    public final void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled; canceled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            // Request 34290 needs a non-null intent with "idx" of 0 or more. It then posts UiTask
            // code 21 on the main thread after 300 ms.
            if (requestCode == 34290 && intent.getIntExtra("idx", -1) >= 0) {
                new Handler().postDelayed(new UiTask(21, this), 300);
            }
            // 9091 and 9092 rebuild the peer list and the place list, respectively.
            if (requestCode == 9091) {
                populateWaitList();
            }
            if (requestCode == 9092) {
                populatePoiList();
            }
            ScanListAct con = self;
            // 1224 is the device-id dialog started from onStart. The name is re-read from the
            // config, and the start/stop button is redrawn from "scs" using the same rule as
            // onCreate.
            if (requestCode == 1224) {
                String devID = "";
                new AppDbSetup(con);
                ContentValues vals;
                vals = AppDbSetup.readConfigValues(con);
                devID = vals.getAsString(con.getString(R.string.appCfg_thisDevName).trim());
                ((TextView) findViewById(R.id.my_id_tv)).setText(devID);
                //set START/STOP button state icon
                SharedPreferences prefs = getSharedPreferences("japf", Context.MODE_PRIVATE);
                // 0, or no stored value, shows OFF. Any other value shows ON with blinking.
                if (prefs.getInt("scs", 0) == 0) {
                    //set OFF stae as START/STOP button stateicon
                    ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateOFFbtnIco));
                    ((ImageButton) findViewById(R.id.startstop_btn)).clearAnimation();
                } else {
                    ((ImageButton) findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(con, R.attr.actFotterStateONbtnIco));
                    //start button blinking indicates running
                    ((ImageButton) findViewById(R.id.startstop_btn)).startAnimation(blinkAnim);
                }
            }
            // 9093 returns from a picker that chose email or SMS and gave the recipient text.
            if (requestCode == 9093) {
                if (intent != null) {
                    int buttonId = -1;
                    String emailT = "";
                    // Both "svi" (the chosen button) and "iss" (the recipients) are needed. If
                    // either is missing, or the recipients or share text are empty, nothing is
                    // sent, as when shareText is null after the screen was recreated. placeName is
                    // set whenever shareText is.
                    if (intent.hasExtra("svi") && intent.hasExtra("iss")) {
                        emailT = intent.getStringExtra("iss");
                        buttonId = intent.getIntExtra("svi", -1);
                        if (emailT != null && !emailT.isEmpty() && shareText != null && !shareText.toString().isEmpty()) {
                            // The "svi" extra is compared with the layout ids of the email and SMS
                            // buttons. Any other id sends nothing.
                            if (buttonId == R.id.email_btn) { //email link to location
                                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                                // Recipients are split on commas without trimming, so "p,q" gives
                                // {"p","q"} and "p, q" gives {"p"," q"}.
                                String[] recipients = emailT.split(",");
                                mailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                                // The subject gets the place name appended only when it is
                                // non-empty.
                                if (placeName.isEmpty())
                                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.text_LocationC));
                                else
                                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.text_LocationC) + "  " + Uri.parse(placeName));
                                mailIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                                // The message/rfc822 type limits the chooser to apps that accept
                                // email.
                                mailIntent.setType("message/rfc822");
                                // If no app can handle the intent, the chooser is skipped, which
                                // avoids ActivityNotFoundException.
                                if (mailIntent.resolveActivity(this.getPackageManager()) != null) {
                                    this.startActivity(Intent.createChooser(mailIntent, this.getResources().getString(R.string.text_email)));
                                }
                            } else if (buttonId == R.id.sms_btn) { //sms link to location
                                // SMS receives the whole recipient string and the share text,
                                // without splitting.
                                ShareUtils.sendSms (con, emailT, shareText.toString());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered through the same helper.
        BroadcastHelper.getInstance(this).unregisterReceiver(br);

        //close DB //mandatory
        if (dbHelper != null)
            dbHelper.close();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event. Every other key goes to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Handler execInQueue = new Handler();
        // The helper returns an int; any nonzero value counts as a result that needs follow-up.
        int grantResult = PermissionResultHelper.handleResult(this, requestCode, permissions, grantResults);
        if (0 != grantResult) {
            // Only request 3894 on Android 13+ follows up, by opening the app's notification
            // settings with code 9999. On older versions nothing happens.
            if (requestCode == 3894) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //show Notifications setup in A 13
                    Intent setIntent = new Intent();
                    setIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    setIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivityForResult(setIntent, 9999);
                }
            }
        }
    }
}
