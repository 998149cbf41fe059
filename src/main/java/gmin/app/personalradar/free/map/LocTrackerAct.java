/*
 * Shows a radar of peers around the device's GPS position, with a list of peer names and distances
 * and a range selector. onCreate picks the layout, sets up compass state, the database and config,
 * reads the distance unit and asks for GPS updates. onStart loads the saved unit, range and label
 * settings, finds the matching zoom index and calls updateRangeDisplay, which saves the range and
 * calls redrawRadar; redrawRadar builds a new RadarView and then calls refreshPeerList. onResume
 * and onPause register and release the compass and the location broadcast receiver, and onDestroy
 * removes GPS updates and closes the database. When splashSch is 1 (the demo scheme) the code uses
 * fixed values and skips live registration.
 */
package gmin.app.personalradar.free.map;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import gmin.app.personalradar.free.R;
import unnamed.BaseActivity;
import unnamed.AppDbSetup;
import unnamed.BroadcastHelper;
import unnamed.DatabaseHelper;
import unnamed.GpsLocationListener;
import unnamed.LabelToggleListener;
import unnamed.LayoutListener;
import unnamed.LocationHolder;
import unnamed.LocationHolder2;
import unnamed.LocationState;
import unnamed.PeerDao;
import unnamed.PeerRecord;
import unnamed.RadarView;
import unnamed.RangeClickListener;
import unnamed.RangeOption;
import unnamed.ThemeUtils;

/**
 * The value -1 in nearRange, drawLabels and unitMult marks a setting not yet loaded, and onStart
 * reads it from config only in that case; the other fields carry state shared between lifecycle
 * callbacks and the drawing helpers.
 */
public class LocTrackerAct extends BaseActivity {

    // -----------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------

    public  static final Handler                    UI_HANDLER = new Handler();
    /**
     * Read from the intent extra "sch" in onCreate, default 0; 1 selects the demo scheme: peers by
     * scope, fixed distances and colors, a fixed label and azimuth, and an early return in
     * onResume.
     */
    public         int                              splashSch   = 0;
    /**
     * Rebuilt in onResume with the location update action just before the receiver is registered.
     */
    public         IntentFilter                     intentFilt;
    /**
     * Registered through BroadcastHelper in onResume and unregistered in onPause; it is created in
     * onCreate and again in onResume if it is null.
     */
    public         LocationHolder                   broadcastReceiver;
    /**
     * Static, so it is shared by all instances; each onCreate replaces it, and onDestroy removes
     * updates for whichever listener is stored here at that time.
     */
    public  static GpsLocationListener              gpsListener;
    /**
     * Created in onCreate, passed to PeerDao and to every RadarView, and closed in onDestroy.
     */
    public         DatabaseHelper                   dbHelper ;
    public  final  LocTrackerAct                    activity = this;
    /**
     * Set in onCreate; when it is non-null, compass listening starts in onCreate and onResume,
     * stops in onPause, and a live redraw is allowed in updateRangeDisplay.
     */
    public         LocationState                    orientation = null;

    /**
     * Radar range in meters. In both tables the values are meters and only the labels differ by
     * unit.
     */
    public         int                              nearRange = -1;
    /**
     * 1 draws peer labels on the radar and checks the labels box; any other loaded value turns
     * them off.
     */
    public         int                              drawLabels = -1;

    /**
     * Exactly 1.0 means metric. onCreate sets 3.280839895013123 when the unit config is 1, and
     * elsewhere the value is only compared with 1.
     */
    public         double                           unitMult = -1;
    /**
     * Raw distance unit config value; 1 selects imperial, and a failed parse leaves it at 0, which
     * is metric.
     */
    public         int                              radarUnits = 0;
    //ranges in meters, metric labels
    public  final  RangeOption[] RDR_ZOOM_meters = {
                                                          new RangeOption(  50, "50 m")
                                                         ,new RangeOption( 200, "200 m")
                                                         ,new RangeOption( 500, "500 m")
                                                         ,new RangeOption(1000, "1 km")
                                                         ,new RangeOption(1500, "1,5 km")
                                                         ,new RangeOption(2000, "2 km")
                                                         ,new RangeOption(3000, "3 km")
                                                         ,new RangeOption(5000, "5 km")
                                                         ,new RangeOption(10000, "10 km")
                                                         ,new RangeOption(15000, "15 km")
                                                         ,new RangeOption(50000, "50 km")
                                                         ,new RangeOption(150000, "150 km") };
    //ranges in meters, imperial labels
    public  final  RangeOption[] RDR_ZOOM_feets = {
                                                         new RangeOption(   46, "50 yd")
                                                        ,new RangeOption(  183, "200 yd")
                                                        ,new RangeOption(  457, "500 yd")
                                                        ,new RangeOption(  914, "1000 yd")
                                                        ,new RangeOption( 1610, "1 mi")
                                                        ,new RangeOption( 2414, "1.5 mi")
                                                        ,new RangeOption( 3219, "2 mi")
                                                        ,new RangeOption( 8047, "5 mi")
                                                        ,new RangeOption(16094, "10 mi")
                                                        ,new RangeOption(24140, "15 mi")
                                                        ,new RangeOption(80470, "50 mi")
                                                        ,new RangeOption(241410, "150 mi") };
    /**
     * Index into whichever range table matches unitMult; both tables have 12 entries, so an index
     * is valid for either.
     */
    public         int                              zoomIdx              = 0    ;
    /**
     * Created in onCreate; null until then, and null checks guard the add and remove calls.
     */
    public         LayoutListener                   layoutL                 =null;
    /**
     * Wall-clock time in ms, refreshed by redrawRadar only when more than 1000 ms have passed
     * since the last stamp.
     */
    public    long lastRedrawTS=0;

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    /**
     * Rebuilds the peer list with each peer's name and distance.
     */
    public final void refreshPeerList()
    {
        // Refresh peer list
        // =================

        ((LinearLayout) findViewById(R.id.peersList_ll)).removeAllViews();

        // The demo scheme replaces the full peer list with the scope query result; a null result
        // leaves the list empty.
        ArrayList<PeerRecord> peers = PeerDao.getPeers(activity, dbHelper);
        if(splashSch == 1) peers = PeerDao.getPeersByScope (activity, dbHelper);
        if(peers != null)
        {
            // One Location is reused for every peer, and only its coordinates and altitude are
            // overwritten on each pass.
            Location myLoc=null, peerLoc=null;
            peerLoc=new Location("gps" );
            myLoc=LocationHolder2.location;
            // In the normal scheme the list stays empty while there is no fix or the fix is
            // exactly 0,0; the demo scheme goes on regardless.
            if(!(splashSch==0 && (myLoc==null || (myLoc.getLatitude()==0. && myLoc.getLongitude()==0.))))
                for(PeerRecord pr : peers)
                {
                    // The normal scheme hides peers whose found flag is 0; the demo scheme shows
                    // every peer.
                    if(!(splashSch==0 && pr.values.getAsInteger(activity.getString(R.string.tc_peer_found_flag))==0))
                    {
                        pr.values.getAsLong(activity.getString(R.string.tc_peer_gpsUpdtTs));
                        String name=pr.values.getAsString(activity.getString(R.string.tc_peer_name)).trim();
                        // Coordinates are stored as floats and widened to double here, so they
                        // keep only float precision.
                        peerLoc.setLongitude(pr.values.getAsFloat(activity.getString(R.string.tc_peer_gpsLon)));
                        peerLoc.setLatitude (pr.values.getAsFloat(activity.getString(R.string.tc_peer_gpsLat)));
                        peerLoc.setAltitude(0.);
                        // distanceTo returns meters; the branches below convert and round this
                        // value for display only.
                        double dist=myLoc.distanceTo(peerLoc);

                        if(splashSch==1)
                        {   // fixed distances for the demo scheme
                            // Overrides the computed distance by name prefix, so the demo list
                            // always shows these values.
                            if(name.startsWith("Han")) dist=76;
                            if(name.startsWith("Da" )) dist=120;
                        }
                        String distStr="", uStr="";

                        // unitMult 1 means metric; any other value is shown in yards and miles.
                        if(unitMult==1.)
                        {   // show/format distance in metric units
                            //  below 1 km: round down to 5 meter steps
                            if(dist<1000.)
                            {   uStr="m";
                                // Rounds down to a multiple of 5 m: 743.8 m gives int(148.76)=148,
                                // times 5 is 740 m.
                                dist= 5*((int) (dist/5.));
                                distStr=String.format("%d",(int)dist);
                            }
                            else
                            {   uStr="km";
                                // 2300 m gives 2.3 and prints "2.3"; 3000 m gives 3.0, which has
                                // no fraction and prints "3". The format uses the default locale,
                                // so the decimal mark may be a comma.
                                dist=dist/1000.;
                                if((dist % 1.0)>0) distStr=String.format("%.1f",dist);
                                else               distStr=String.format("%d" ,(int)dist);
                            }
                        }
                        else
                        {   // show/format distance in US units
                            //  below 1 mile: round down to 5 yard steps
                            if(dist<1609.+1)
                            {   uStr="yd";
                                // Converts meters to yards below the 1610 m limit: 800 m / 0.9144
                                // = 874.9 yd, then 5*int(174.98) = 870 yd.
                                dist= dist / .9144;
                                dist= 5*((int) (dist/5));
                                distStr=String.format("%d" ,(int)dist);
                            }
                            else
                            {   uStr="mi";
                                // Divides by 1609 m per mile: 3218 m gives exactly 2.0 and prints
                                // "2 mi"; 4000 m gives 2.49 and prints "2.5 mi".
                                dist=dist/1609.;
                                if((dist % 1.0)>0) distStr=String.format("%.1f",dist);
                                else               distStr=String.format("%d" ,(int)dist);
                            }
                        }
                        // The unit always follows the number after one space, for example "740 m"
                        // or "2.5 mi".
                        distStr += " "+uStr;

                        // Long names stay on one line and end in an ellipsis, so every peer row
                        // has the same height.
                        TextView nameTV=new TextView(activity);
                        nameTV.setTextAppearance(R.style.dataForm_labelStyle);
                        nameTV.setText(name);
                        nameTV.setSingleLine();
                        nameTV.setEllipsize(TextUtils.TruncateAt.END);

                        // The distance is right-aligned in its cell so the numbers line up down
                        // the list.
                        TextView distTV=new TextView(activity);
                        distTV.setTextAppearance(R.style.dataForm_labelStyle);
                        distTV.setText(distStr);
                        distTV.setSingleLine();
                        distTV.setGravity(Gravity.RIGHT);

                        // Color by found flag: 1 = light green, -1 = light red, else gray; demo scheme always light green
                        int foundFlag=pr.values.getAsInteger(activity.getString(R.string.tc_peer_found_flag));
                        // Any found flag other than 1 or -1 leaves the row light gray.
                        int color=Color.LTGRAY;
                        // Found flag 1 shows light green and -1 shows light red; the -1 case reads
                        // the flag again rather than using foundFlag.
                        if(     foundFlag ==  1) color=0xFFE0FFE0;
                        else if(pr.values.getAsInteger(activity.getString(R.string.tc_peer_found_flag))==-1) color=0xFFFFE0E0;
                        // The demo scheme overrides the flag color so every row is light green.
                        if(splashSch==1) color=0xFFE0FFE0;

                        nameTV.setTextColor(color);
                        distTV.setTextColor(color);

                        // With width 0 and weights 4 and 1, the name gets four fifths of the row
                        // width and the distance gets one fifth.
                        LinearLayout.LayoutParams nameLLP=new LinearLayout.LayoutParams(
                                0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        nameLLP.gravity=Gravity.LEFT;
                        nameLLP.weight=4;

                        LinearLayout.LayoutParams distLLP=new LinearLayout.LayoutParams(
                                0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        distLLP.gravity=Gravity.RIGHT;
                        distLLP.weight=1;

                        // One horizontal row per peer, padded with the form entry margins, and
                        // appended to peersList_ll in query order.
                        LinearLayout peerLL=new LinearLayout(activity);
                        peerLL.setPadding( activity.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH)
                                , activity.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV)
                                , activity.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginH)
                                , activity.getResources().getDimensionPixelSize(R.dimen.formInputEntries_marginV));
                        peerLL.addView(nameTV, nameLLP);
                        peerLL.addView(distTV, distLLP);

                        // Add peer name
                        // =============
                        ((LinearLayout) findViewById(R.id.peersList_ll)).addView(peerLL);
                    }
                }
        }
    }

    /** Applies the currently selected range index, saves it to the app config
     *  and redraws the radar. */
    public final void updateRangeDisplay()
    {
        // The unit decides which table supplies both the range in meters and its label; zoomIdx
        // must already be valid for that table.
        if (unitMult == 1.)
        {
            nearRange = RDR_ZOOM_meters[zoomIdx].value;
            String lbl = RDR_ZOOM_meters[zoomIdx].label;
            // The demo scheme shows a fixed label while nearRange still comes from the table.
            if( splashSch==1 ) lbl="200m";
            ((TextView) findViewById(R.id.rangeValue_tv)).setText(lbl);
        }
        else
        {
            // The imperial values are meters too, so nearRange, the saved config value and the
            // radar always work in meters.
            nearRange = RDR_ZOOM_feets[zoomIdx].value;
            ((TextView) findViewById(R.id.rangeValue_tv)).setText(RDR_ZOOM_feets[zoomIdx].label);
        }

        // Save range setting
        // ==================

        AppDbSetup.updateConfigValue(activity, activity.getString(R.string.appCfg_currRdrRange), "" + nearRange);

        // Redraw the radar to show the new range
        // ======================================

        if(splashSch==1)
        {
            // The demo scheme draws with a fixed azimuth of -12; the live path redraws only when
            // orientation exists and uses 0 while the azimuth is NaN.
            redrawRadar(-12.f);
        }
        else if (orientation != null)
            redrawRadar(Float.isNaN(LocationState.azimuth) ? 0f : LocationState.azimuth);
    }

    /**
     * Builds and installs a fresh RadarView into rdrCircle_ll, sized to the
     * available screen area. Also refreshes the peer distance list.
     * <p>
     * @param azimuth compass azimuth the radar is drawn with
     */
    public final void redrawRadar(float azimuth)
    {
        // getSize gives the app area, which can be smaller than the physical screen when system
        // bars take space.
        Display display = getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        int scrWidth =size.x;
        int scrHeight=size.y;

        // display real size
        Display disp2= getWindowManager().getDefaultDisplay();
        int scrRH=0,rh=0;
        try
        {
            // Reads the raw height by reflection; if that fails, rh stays 0, the difference below
            // is negative, and the status bar height is used instead.
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            rh = (Integer) mGetRawH.invoke(disp2);
        } catch (Exception e) {}
        // difference values
        scrRH=rh-disp2.getHeight();
        // Stays 0 unless the raw height adds nothing over the app height and the platform defines
        // status_bar_height.
        int sBarH=0;
        if(scrRH<=0)// no extra height: take the status bar height into account
        {
            // getIdentifier returns 0 when no such resource exists, and the check below then
            // leaves sBarH at 0.
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0)
                sBarH = getResources().getDimensionPixelSize(statusBarHeightId);
        }

        // Only the timestamp is throttled; the radar below is rebuilt on every call whatever the
        // gap.
        long gap=System.currentTimeMillis()-lastRedrawTS;/* update the redraw time at most once per second */
        if(gap>1000)
        {
            lastRedrawTS=System.currentTimeMillis();
        }

        RelativeLayout.LayoutParams rlpRdr=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlpRdr.setMargins(0, 0, 0, 0);

        // Width above height is treated as landscape: side = height - sBarH - margin - sBarH/2, so
        // height 1080, sBarH 72 and margin 24 give 1080-72-24-36 = 948 px square.
        if(scrWidth>scrHeight)
        {// landscape mdoe
            // Landscape also pads info_ll on all sides with the button padding.
            scrHeight=rlpRdr.height=rlpRdr.width=scrHeight-sBarH-activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin)-sBarH/2;
            findViewById(R.id.info_ll).setPadding(
                    activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding),
                    activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_padding));
        }
        else
        {// portrait mode
            // Portrait sizes the square from the width: width 1080, margin 24 and sBarH 72 give
            // 1080-24-36 = 1020 px, pushed down by a 36 px top margin.
            rlpRdr.height=rlpRdr.width=scrWidth-activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin)-sBarH/2;
            rlpRdr.topMargin=sBarH/2;
        }

        // A new view is built on every redraw with the current range, label flag, scheme and
        // display rotation; no RadarView is reused.
        final RadarView rdr=new RadarView(
                  this.getApplicationContext(), dbHelper
                , rlpRdr.width, rlpRdr.height
                , azimuth
                , getWindowManager().getDefaultDisplay().getRotation()
                , nearRange, drawLabels==1, splashSch);

        // Padding is zeroed so the drawing fills the whole square given by rlpRdr.
        rdr.setPadding(0, 0, 0, 0);

        ((RelativeLayout) findViewById(R.id.rdrCircle_ll)).removeAllViews();
        // The old radar is removed before the new one is added, so the container holds a single
        // RadarView; the peer list is rebuilt after this.
        activity.findViewById(R.id.rdrCircle_ll).invalidate();
        ((RelativeLayout) findViewById(R.id.rdrCircle_ll)).addView(rdr, rlpRdr);


        // Refresh peer list
        // =================
        refreshPeerList();
    }

    /**
     * The layout file chosen in onCreate is kept; only the edge-to-edge style and the layout
     * listener are applied again.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {   super.onConfigurationChanged(newConfig);

        // Reapply the status bar style
        ThemeUtils.applyTransparentEdgeToEdge(this);
        if( layoutL != null ) decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutL);

    }

    /**
     * Set in onCreate and used by onStart, onConfigurationChanged and onDestroy, so those must run
     * after onCreate.
     */
    public View decorView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {   super.onCreate(savedInstanceState);
        // Theme calls run before setContentView so the views are built with the chosen theme.
        ThemeUtils.getThemeIndex (activity);
        ThemeUtils.applyActivityTheme(activity);
        ThemeUtils.saveMapTheme     (activity, 0);

        // Orientation picks the layout only here, at creation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            setContentView(R.layout.loc_tracker_h_act);
        else
            setContentView(R.layout.loc_tracker_v_act);
        // Reapply the status bar style after setting the theme
        ThemeUtils.applyTransparentEdgeToEdge(this);

        decorView = getWindow().getDecorView();
        // The listener gets mode 1 and this activity and is removed again in onDestroy.
        layoutL = new LayoutListener( 1, this );
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutL);

        // Read before any drawing, because redrawRadar and refreshPeerList branch on it.
        splashSch=getIntent().getIntExtra("sch",0);

        LocationState stateObj=null;
        {// compass state
            // =============

            LocationState compass = new LocationState();
            compass.location = null;
            compass.lastLocation=null;
            compass.timestamp = System.currentTimeMillis();
            compass.activity = activity;
            // Fills indices 10 down to 0 of the static heading array with 999f, so the state
            // starts again on every creation.
            for( int i=10; i >= 0; i-- )
                LocationState.headings[i] = 999f;
            stateObj = compass;
        }
        orientation=stateObj;

        // Database and app config setup
        // =============================

        dbHelper = new DatabaseHelper(this);
        // AppDbSetup is built before createTablesAndSeed and before any config value is read below.
        new AppDbSetup(activity);
        // Tables must exist before the config reads and writes that follow and before any peer
        // query.
        AppDbSetup.createTablesAndSeed();

        // The demo scheme draws at once, before the unit and range settings are loaded.
        if(splashSch==1)
        {
            redrawRadar(-12.f);
        }

        radarUnits=0;
        try{radarUnits=Integer.parseInt(AppDbSetup.getConfigValue(this, getString(R.string.appCfg_distanceUnit)));}catch(Exception e){}
        unitMult=1.;
        // Stored as feet per meter, though the display code only checks whether it equals 1.
        if(radarUnits==1) unitMult=3.280839895013123;// feet per meter
        // Saved so that onStart can restore unitMult from config when it is still -1.
        AppDbSetup.updateConfigValue(activity, activity.getString(R.string.appCfg_distanceUnitMult), ""+unitMult);

        // Initialize the location broadcast receiver
        // ==========================================

        broadcastReceiver = new LocationHolder(this, UI_HANDLER);

        // Request GPS location updates
        // ============================

        gpsListener = new GpsLocationListener( this, 1 );
        {
            // Check if GPS is enabled and prompt user if not
            try
            {
                // If GPS is off, the location settings screen opens as a new task; errors in this
                // check are ignored.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                {
                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }catch(Exception e){}

            // 4 seconds and every 0 meter
            try
            {   ((LocationManager) activity.getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE))
                        .requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                4000/*4secs*/, 0/*every change*/, gpsListener);
            }catch (SecurityException e) {/* location permission missing */}
        }

        // Setup a broadcast receiver to receive updates
        // =============================================

        intentFilt = new IntentFilter();
        // The same action is registered again with a new filter in onResume.
        intentFilt.addAction("gmin.app.confquesttions.LOCUPDT");

        // Compass resources -- start listeners
        // ====================================
        if( orientation != null )
        {
            // Compass listening starts here and again in each onResume, except in the demo scheme.
            orientation.listen( activity );
        }

        // + Range, - Range
        // ================
        {
            // Mode 0 is the plus button and mode 1 the minus button, as the inline notes mark.
            findViewById(R.id.rangePlus_btn).setOnClickListener(new RangeClickListener(this, 0)); // plus
            findViewById(R.id.rangeMinus_btn).setOnClickListener(new RangeClickListener(this, 1)); // minus
        }

        // Display peers labels
        // ====================
        {
            // The box state is set from drawLabels in onStart, after this listener is attached.
            CheckBox cb = findViewById(R.id.shLabals_cb);
            cb.setOnCheckedChangeListener(new LabelToggleListener(this, 0));
        }

    }

    /**
     * super runs first; removal is then guarded by null checks, and failures removing GPS updates
     * are ignored.
     */
    @Override
    public final void onDestroy()
    {   super.onDestroy();

        // Remove the global layout listener
        if (layoutL != null)
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutL);

        // Remove the GPS listener
        // =======================

        if (gpsListener != null)//static!!!
        {   try
            {   LocationManager locationManager = (LocationManager) this.getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                // Uses the static listener, so GPS updates stop for whichever instance set it
                // last.
                locationManager.removeUpdates(gpsListener);
            } catch (Exception e){/*ignore*/}
        }

        // Close the database helper
        // =========================

        if (dbHelper != null)
            dbHelper.close();
    }

    /**
     * Compass and receiver are released before super.onPause, so no updates arrive while paused.
     */
    @Override
    public final void onPause()
    {   if (orientation != null)
        {
            // Unregisters through the static sensorManager of LocationState.
            LocationState.sensorManager.unregisterListener(orientation);
        }

        // Unregister broadcast receiver when activity is paused
        // =====================================================

        if (broadcastReceiver != null)
        {   BroadcastHelper.getInstance(this).unregisterReceiver(broadcastReceiver);
        }

        super.onPause();
    }

    /**
     * Registration here pairs with the unregistration in onPause.
     */
    @Override
    public final void onResume()
    {   super.onResume();

        // The demo scheme starts no compass and registers no receiver.
        if(splashSch==1)return;

        if( orientation != null )
        {
            orientation.listen(activity);
        }

        // Register broadcast receiver when activity is resumed
        // ====================================================

        if (broadcastReceiver == null)
            broadcastReceiver = new LocationHolder(this, UI_HANDLER);
        // A fresh filter is built on each resume, with the same action as in onCreate.
        intentFilt = new IntentFilter();
        intentFilt.addAction("gmin.app.confquesttions.LOCUPDT");
        BroadcastHelper.getInstance(this).registerReceiver(broadcastReceiver, intentFilt);
    }

    /**
     * Runs before onResume on each start, so settings load and the first live redraw happen here.
     */
    @Override
    public final void onStart()
    {   super.onStart();

        // HIDE NAVIGATION BAR
        // ===================
        if (Build.VERSION.SDK_INT >= 30)
        {
            // API 30 and later hide only the navigation bars through the insets controller; older
            // versions use the immersive flags.
            decorView.getWindowInsetsController().hide(
                    WindowInsets.Type.navigationBars());
        }
        else
        {   final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
            decorView.setSystemUiVisibility(flags);
        }

        // Load saved unit, range and label settings
        // =========================================
        if(unitMult==-1.) try{unitMult=Double.parseDouble(AppDbSetup.getConfigValue(activity, activity.getString(R.string.appCfg_distanceUnitMult)));}catch(Exception e){unitMult=1.;}
        // A failed read sets nearRange to 150, which is in neither table, so zoomIdx keeps its
        // last value (0 at first) and updateRangeDisplay then resets nearRange to that entry.
        if(nearRange==-1 ) try{nearRange=Integer.parseInt(AppDbSetup.getConfigValue(activity, activity.getString(R.string.appCfg_currRdrRange)));   }catch(Exception e){nearRange= 150;}
        // The first entry whose value matches the saved range gives the zoom index.
        if(unitMult==1.)
        {   for( int i=0; i < RDR_ZOOM_meters.length;i++ )
                if(nearRange==RDR_ZOOM_meters[i].value)
                {   zoomIdx=i;
                    break;
                }
        }
        else
        {   for( int i=0; i < RDR_ZOOM_feets.length;i++ )
                if(nearRange==RDR_ZOOM_feets[i].value)
                {   zoomIdx=i;
                    break;
                }
        }

        // A missing or unreadable setting turns labels on.
        if( drawLabels==-1 ) try{drawLabels=Integer.parseInt(AppDbSetup.getConfigValue(activity, activity.getString(R.string.appCfg_drawPeerNames)));}catch(Exception e){drawLabels=1; }
        CheckBox showlabelsCB = findViewById(R.id.shLabals_cb);
        showlabelsCB.setChecked( drawLabels==1 );

        // Applies the range, saves it and redraws the radar with the loaded settings.
        updateRangeDisplay();

    }

    /**
     * Only calls super; all releasing is done in onPause and onDestroy.
     */
    @Override
    public final void onStop()
    {   super.onStop();
    }
}
