/*
 * Creates, seeds and upgrades an SQLite store with a name/value config table and peer group, peer,
 * waitlist and point-of-interest tables, and reads and writes single config values. Each static
 * helper opens its own DatabaseHelper and closes it before returning, so the helpers can be called
 * in any order. createTablesAndSeed reads the static appContext, so the Context constructor must
 * run before it. The same class also serves several callback roles: launching intents directly or
 * from overlay data, showing a map options popup, building an executor or job scheduler config
 * chosen by the kind field, and logging profile installer results.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * One class fills several unrelated interface roles; only get() depends on which constructor built
 * the instance, through kind.
 */
public final class AppDbSetup implements ProfileResultListener, Lifecycle, Reporter, Provider, PurchasesResponseListener, Callback {
    
    /**
     * Fixed per instance: 21 from the View constructor, 19 from the ScanListAct constructor, 2
     * from the Context constructor, or whatever the int constructor receives; get() treats 5
     * specially and every other value alike.
     */
    public final int kind;

    public static AppDbSetup instance;

    /**
     * Only writes a fixed debug line under the ProfileInstaller tag.
     */
    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    /**
     * Shared by all instances and read by createTablesAndSeed with no null check, so calling it
     * before any assignment throws NullPointerException at the first getApplicationContext call.
     */
    public static Context appContext;

    /**
     * For each of the five tables, probes for existence with a query inside try/catch, where a
     * thrown exception means the table is missing. It then runs CREATE TABLE and, for the config,
     * peer and POI tables, inserts seed rows. Afterwards it tops up config keys and adds peer
     * columns, so a database built by an earlier schema gains the newer fields. An insertOrThrow
     * failure inside a seeding block is not caught and ends the method early.
     */
    public static void createTablesAndSeed() {

        Resources r = appContext.getApplicationContext().getResources();

        // Opened once for all probes and creates here and closed at the end; the helper methods
        // called near the end open their own instances.
        SQLiteOpenHelper db = new DatabaseHelper(appContext);
        
        boolean tableExists = false;
        // The probe only has to succeed, so projecting the name column is enough; no rows are
        // read.
        String[] PROJ_cnf_param_name = new String[]{appContext.getString(R.string.tc_cfg_param_name)};
        
        String[] PROJ_1_id = new String[]{"_id"};
        // Empty strings for selection, grouping, having, order and limit count as absent clauses
        // in SQLiteDatabase.query, so this probe is a plain select of the whole table.
        String[] ARGS = new String[0];

        Cursor cursor = null;
        try {
            // A missing table makes query throw SQLiteException, which the empty catch turns into
            // tableExists staying false.
            cursor = db.getWritableDatabase().query(
                    appContext.getResources().getString(R.string.db_tbl_config),
                    PROJ_cnf_param_name,
                    "",
                    ARGS,
                    "",
                    "",
                    "",
                    "");
            // Reached only when query returned, so true means the table can be read, not that it
            // holds rows.
            tableExists = true;
            cursor.close();
        }
        catch (Exception e) { }
        
        // if the config table can't be created, skip its seeding but still set up the other tables
        configSeed:
        if(!tableExists) {

            // The name column is the primary key, so each parameter exists at most once and
            // inserting a duplicate name with insertOrThrow throws.
            String sql = "CREATE TABLE " + r.getString(R.string.db_tbl_config) + "(" +
                    r.getString(R.string.tc_cfg_param_name) + " TEXT PRIMARY KEY," +
                    r.getString(R.string.tc_cfg_param_value) + " TEXT DEFAULT '')";
            try {
                db.getWritableDatabase().execSQL(sql);
            }
            catch (Exception e) { break configSeed; }

            // Version 1 and the default locale are set each time this block creates the table;
            // getWritableDatabase returns the helper's already open database on each call.
            db.getWritableDatabase().setVersion(1);
            db.getWritableDatabase().setLocale(Locale.getDefault());

            // One ContentValues is reused for every row, so each clear() ensures a row carries
            // only its own name/value pair.
            ContentValues dl = new ContentValues();

            dl.clear();
            // The helper gets the name column, this parameter's resource and dl, and the string it
            // returns is the key that "0" is stored under before the row is written.
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_heartAudioEnabled, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "0");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_heartAudioName, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_heartAudioUriStr, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            // The alert volume below uses the same "8" default as this heart volume.
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_heartAudioVolume, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "8");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_alertAudioEnabled, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "0");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_alertAudioName, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_alertAudioUriStr, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_alertAudioVolume, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "8");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_alertInRange, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "1");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_alertOutOfRange, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "1");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_thisDevName, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_thisDevPass, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);

            // From here on, the defaults must match the insertConfigIfAbsent list further down, so
            // fresh databases and upgraded ones start with the same values.
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_useGPS, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "0");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);

            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_GpsTrueNortFix, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "0.0");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_distanceUnitMult, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "1.0");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);

            dl.clear();
            // Example: a fresh database gets "150" here, and the later insertConfigIfAbsent call
            // for this key then finds it present and inserts nothing.
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_currRdrRange, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "150");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);

            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_drawPeerNames, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "1");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);

            dl.clear();
            // This is the same default string used again for this key in the top-up list below.
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_lastKnownLocation, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "52.235136,13.782740");
            db.getWritableDatabase().insertOrThrow(
                    appContext.getResources().getString(R.string.db_tbl_config),
                    null,
                    dl);
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.appCfg_distanceUnit, dl,
                    r.getString(R.string.tc_cfg_param_name), R.string.tc_cfg_param_value), "0");
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_config),
                    null,
                    dl);
            // Runs only when the config table was just created; commit writes synchronously, so
            // "scs" is 0 before this method goes on.
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("japf", Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt("scs", 0).commit();
        }

        // Same probe pattern as the config table; limit "1" keeps the read to at most one row.
        boolean peerGroupTableExists = false;
        String peerGroupTableName = r.getString(R.string.db_tbl_peer_group);
        try {
            cursor = db.getWritableDatabase().query(
                    peerGroupTableName,
                    PROJ_1_id,
                    "",
                    ARGS,
                    "",
                    "",
                    "",
                    "1");
            peerGroupTableExists = true;
            cursor.close();
        }
        catch (Exception e) { }
        
        // A swallowed CREATE failure leaves the table absent, and later queries against it fail in
        // their callers.
        if(!peerGroupTableExists) {
            // The group const id and rdb id columns default to -1 when an insert omits them.
            String sql = "CREATE TABLE " + peerGroupTableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    r.getString(R.string.tc_grp_name) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_grp_desc) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_is_default) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_grp_const_id) + " INTEGER DEFAULT -1," +
                    r.getString(R.string.tc_rdb_id) + " INTEGER DEFAULT -1 )";
            try {
                db.getWritableDatabase().execSQL(sql);
            }
            catch (Exception e) { }
        }
        
        
        // Same probe pattern, for the peer table.
        boolean peerTableExists = false;
        String peerTableName = r.getString(R.string.db_tbl_peer);
        try {
            cursor = db.getWritableDatabase().query(
                    peerTableName,
                    PROJ_1_id,
                    "",
                    ARGS,
                    "",
                    "",
                    "",
                    "1");
            peerTableExists = true;
            cursor.close();
        }
        catch (Exception e) { }
        
        if(!peerTableExists) {
            // The three GPS columns here are the ones addColumnIfMissing checks at the end, so a
            // table created here already has them.
            String sql = "CREATE TABLE " + peerTableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    r.getString(R.string.tc_peer_devid) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_peer_pass) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_peer_grp_id) + " INTEGER," +
                    r.getString(R.string.tc_peer_name) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_peer_tel_no) + " TEXT DEFAULT '', " +
                    r.getString(R.string.tc_peer_email) + " TEXT DEFAULT '', " +
                    r.getString(R.string.tc_peer_desc) + " TEXT DEFAULT ''," +
                    r.getString(R.string.tc_peer_selected_flag) + " INTEGER DEFAULT 1," +
                    r.getString(R.string.tc_peer_found_flag) + " INTEGER DEFAULT 0," +
                    r.getString(R.string.tc_peer_notfound_cnt) + " INTEGER DEFAULT 0," +
                    r.getString(R.string.tc_rdb_id) + " INTEGER DEFAULT -1,"  +
                    r.getString(R.string.tc_peer_gpsLon) + " REAL DEFAULT -1.0,"  +
                    r.getString(R.string.tc_peer_gpsLat) + " REAL DEFAULT -1.0,"  +
                    r.getString(R.string.tc_peer_gpsUpdtTs) + " DATE DEFAULT -1 )";
            try {
                db.getWritableDatabase().execSQL(sql);
            }
            catch (Exception e) { }

            // Repeats the version and locale settings from the config block, so they are applied
            // even when only the peer table is new.
            db.getWritableDatabase().setVersion(1);
            db.getWritableDatabase().setLocale(Locale.getDefault());
            
            // Seeds two sample peers, built from the test string resources plus fixed contact
            // values.
            ContentValues dl = new ContentValues();
            dl.clear();
            // The inner helper call's returned key becomes the key argument of the outer call, and
            // the outer call's returned key receives -1; the rest of the row comes from the same
            // dl.
            dl.put(ValuesHelper.putAndGetKey(r, R.string.test_peer1_pass, dl,
                    ValuesHelper.putAndGetKey(r, R.string.test_peer1_mac, dl,
                            r.getString(R.string.tc_peer_devid), R.string.tc_peer_pass), R.string.tc_peer_grp_id), -1);
            dl.put(ValuesHelper.putAndGetKey(r, R.string.test_peer1_name, dl,
                    r.getString(R.string.tc_peer_name), R.string.tc_peer_tel_no), "+41601601601");
            dl.put(r.getString(R.string.tc_peer_email), "peer1@mail.example");
            dl.put(r.getString(R.string.tc_peer_desc), r.getString(R.string.test_peer1_desc));
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_peer),
                    null,
                    dl);
            
            // clear() drops every key of the first peer, so the second row holds only its own
            // values.
            dl.clear();
            dl.put(ValuesHelper.putAndGetKey(r, R.string.test_peer2_pass, dl,
                    ValuesHelper.putAndGetKey(r, R.string.test_peer2_mac, dl,
                            r.getString(R.string.tc_peer_devid), R.string.tc_peer_pass), R.string.tc_peer_grp_id), -1);
            dl.put(ValuesHelper.putAndGetKey(r, R.string.test_peer2_name, dl,
                    r.getString(R.string.tc_peer_name), R.string.tc_peer_tel_no), "+41602602602");
            dl.put(r.getString(R.string.tc_peer_email), "peer2@mail.example");
            dl.put(r.getString(R.string.tc_peer_desc), r.getString(R.string.test_peer2_desc));
            db.getWritableDatabase().insertOrThrow(
                    r.getString(R.string.db_tbl_peer),
                    null,
                    dl);
        }
        
        
        // Same probe pattern, for the waitlist table, which gets no seed rows.
        boolean waitlistTableExists = false;
        String waitlistTableName = r.getString(R.string.db_tbl_waitlist);
        try {
            cursor = db.getWritableDatabase().query(
                    waitlistTableName,
                    PROJ_1_id,
                    "",
                    ARGS,
                    "",
                    "",
                    "",
                    "1");
            waitlistTableExists = true;
            cursor.close();
        }
        catch (Exception e) { }
        
        if(!waitlistTableExists) {
            // Peer id and rdb id default to -1 and the found flag to 0.
            String sql = "CREATE TABLE " + waitlistTableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    r.getString(R.string.tc_wlist_peer_id) + " INTEGER DEFAULT -1," +
                    r.getString(R.string.tc_wlist_found_flag) + " INTEGER DEFAULT 0," +
                    r.getString(R.string.tc_rdb_id) + " INTEGER DEFAULT -1 )";
            try {
                db.getWritableDatabase().execSQL(sql);
            }
            catch (Exception e) { }
        }


        // Same probe pattern, for the point-of-interest table.
        boolean poiTableExists = false;
        String poiTableName = r.getString(R.string.db_tbl_poi);
        try {
            cursor = db.getWritableDatabase().query(
                    poiTableName,
                    PROJ_1_id,
                    "",
                    ARGS,
                    "",
                    "",
                    "",
                    "1");
            poiTableExists = true;
        }
        catch (Exception e) { }

        if(!poiTableExists) {
            // Under SQLite type affinity rules a declared type of STRING gets NUMERIC affinity, so
            // a name or description that looks like a number is stored as a number; the seed texts
            // below stay text.
            String sql = "CREATE TABLE " + poiTableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    r.getString(R.string.tc_poi_type) + " INTEGER DEFAULT -1," +
                    r.getString(R.string.tc_poi_name) + " STRING DEFAULT ''," +
                    r.getString(R.string.tc_poi_desc) + " STRING DEFAULT ''," +
                    r.getString(R.string.tc_poi_gpsLon) + " REAL DEFAULT -1.0,"  +
                    r.getString(R.string.tc_poi_gpsLat) + " REAL DEFAULT -1.0 )";
            try {
                db.getWritableDatabase().execSQL(sql);
            }
            catch (Exception e) { }


            // The two seed points get explicit ids 1 and 2 instead of relying on AUTOINCREMENT.
            ContentValues dl = new ContentValues();
            dl.clear();
            dl.put("_id", 1);
            dl.put(r.getString(R.string.tc_poi_name), appContext.getString(R.string.text_MeetingPlace));
            dl.put(r.getString(R.string.tc_poi_desc), "15:30 !");
            dl.put(r.getString(R.string.tc_poi_gpsLat), 52.237688);
            dl.put(r.getString(R.string.tc_poi_gpsLon), 13.783475);
            db.getWritableDatabase().insertOrThrow(
                    appContext.getResources().getString(R.string.db_tbl_poi),
                    null,
                    dl);

            // dl is not cleared here; every put overwrites one of the same five keys, so the
            // second row has exactly the same columns with new values.
            dl.put("_id", 2);
            dl.put(r.getString(R.string.tc_poi_name), appContext.getString(R.string.text_TheCar));
            dl.put(r.getString(R.string.tc_poi_desc), "7:45 pm !");
            dl.put(r.getString(R.string.tc_poi_gpsLat), 52.372031);
            dl.put(r.getString(R.string.tc_poi_gpsLon), 13.520069);
            db.getWritableDatabase().insertOrThrow(
                    appContext.getResources().getString(R.string.db_tbl_poi),
                    null,
                    dl);
        }

        
        // Each call rereads the whole config table and inserts only a missing key, so it changes
        // nothing on a fresh database and fills keys into an older one. The audio and alert range
        // keys are not in this list, so they exist only when the table was created above.
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_thisDevName),
                "");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_useGPS),
                "0");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_GpsTrueNortFix),
                "0.0");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_distanceUnitMult),
                "1.0");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_currRdrRange),
                "150");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_drawPeerNames),
                "1");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_lastKnownLocation),
                "52.235136,13.782740");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_distanceUnit),
                "0");
        insertConfigIfAbsent(appContext, appContext.getString(R.string.appCfg_thisDevPass),
                "");

        addColumnIfMissing(appContext, appContext.getString(R.string.db_tbl_peer),
                appContext.getString(R.string.tc_peer_gpsLon),
                "REAL", "-1.0");

        addColumnIfMissing(appContext, appContext.getString(R.string.db_tbl_peer),
                appContext.getString(R.string.tc_peer_gpsLat),
                "REAL", "-1.0");

        addColumnIfMissing(appContext, appContext.getString(R.string.db_tbl_peer),
                appContext.getString(R.string.tc_peer_gpsUpdtTs),
                "INTEGER", "-1");

        // Closes the last probe cursor still held; earlier probes closed theirs right after
        // querying.
        if(cursor!=null) cursor.close();

        // Closes only this method's helper; the helper calls above opened and closed their own.
        db.close();
    }

    /**
     * The wrapper and binder objects are built and then dropped; this instance keeps only kind.
     */
    public AppDbSetup(View view) {
        this.kind = 21;
        if (Build.VERSION.SDK_INT >= 30) {
            new ViewWrapper(8, view).view = view;
            return;
        }
        new ViewBinder(8, view);
    }

    /**
     * Returns the stored value for paramName, or null when no row matches or the query throws, for
     * example when the config table does not exist. Example: on a freshly seeded database, asking
     * for the current range key gives "150".
     */
    public static String getConfigValue(Context context, String paramName) {
        String paramVal = null;

        SQLiteOpenHelper db = new DatabaseHelper(context);

        Cursor cursor = null;

        String[] PROJ_cfg = new String[]{context.getString(R.string.tc_cfg_param_name),
                context.getString(R.string.tc_cfg_param_value)};

        String[] ARGS_id = new String[]{paramName};
        String where = context.getString(R.string.tc_cfg_param_name) + " = ?";

        String tableName = context.getResources().getString(R.string.db_tbl_config);

        try {
            // A writable handle is used even for this read; opening it can create the database
            // file if it is not there yet.
            cursor = db.getWritableDatabase().query(
                    tableName,
                    PROJ_cfg,
                    where,
                    ARGS_id,
                    null, null, null, null);

            // The name is the primary key, so at most one row matches; an empty cursor leaves
            // paramVal null.
            if(cursor.moveToFirst()) {
                paramVal = cursor.getString(cursor.getColumnIndex(
                        context.getResources().getString(R.string.tc_cfg_param_value)));
            }
        } catch (Exception e) {}

        if(cursor!=null) cursor.close();
        db.close();

        return paramVal;
    }

    /**
     * Updates only: when no row has paramName, zero rows change and nothing is inserted, so a
     * caller that needs the row must call insertConfigIfAbsent first. Unlike the readers, this is
     * not wrapped in try/catch, and a missing table throws.
     */
    public static void updateConfigValue(Context context, String paramName, String paramVal) {

        SQLiteOpenHelper db = new DatabaseHelper(context);

        ContentValues dl = new ContentValues();

        String[] ARGS_id = new String[]{paramName};
        String where = context.getString(R.string.tc_cfg_param_name) + " = ?";

        String tableName = context.getResources().getString(R.string.db_tbl_config);

        dl.clear();
        dl.put(context.getString(R.string.tc_cfg_param_value), paramVal);
        db.getWritableDatabase().update(tableName, dl, where, ARGS_id);

        db.close();
    }

    /**
     * A key counts as present whatever its value, even an empty string, so an existing setting is
     * never overwritten. When the config table cannot be read, readConfigValues returns an empty
     * set, the key looks absent and insertOrThrow then throws.
     */
    public static void insertConfigIfAbsent(Context context, String paramName, String paramVal) {

        ContentValues cfgValsDl = AppDbSetup.readConfigValues(context);

        if(!cfgValsDl.containsKey(paramName)) {

            String tableName = context.getResources().getString(R.string.db_tbl_config);
            ContentValues dl = new ContentValues();

            dl.clear();
            dl.put(context.getResources().getString(R.string.tc_cfg_param_name), paramName);
            dl.put(context.getResources().getString(R.string.tc_cfg_param_value), paramVal);

            SQLiteOpenHelper db = new DatabaseHelper(context);

            db.getWritableDatabase().insertOrThrow(tableName, null, dl);
            db.close();
        }
    }

    /**
     * Adds a column only when the table exists and has no column with exactly this name. The match
     * uses equals, so it is case-sensitive. The statement is built by concatenation and defaultVal
     * goes in as written: "-1.0" works as a numeric literal, while a text default would need its
     * own quotes.
     */
    public static void addColumnIfMissing(Context context,
                                     String dbTableName,
                                     String newColName,
                                     String colDataType,
                                     String defaultVal) {

        SQLiteOpenHelper db = new DatabaseHelper(context);

        Cursor cursor = db.getWritableDatabase().rawQuery(
                "PRAGMA table_info(" + dbTableName + ")", null);

        boolean colExist = false;

        // an empty result (no such table) leaves the table untouched
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(1).equals(newColName)) {
                    colExist = true;
                    break;
                }
            } while (cursor.moveToNext());

            if(!colExist) {
                db.getWritableDatabase().execSQL("ALTER TABLE " + dbTableName +
                        " ADD COLUMN " + newColName + " " + colDataType +
                        " DEFAULT " + defaultVal + "");
            }
        }

        cursor.close();
        db.close();
    }

    /**
     * Returns every config row as name to value, in cursor order; on a failed query the result is
     * empty, never null. Because ContentValues is a map, a repeated name would keep only its last
     * value, which the primary key rules out.
     */
    public static ContentValues readConfigValues(Context context) {

        ContentValues out = new ContentValues();

        String tableName = context.getResources().getString(R.string.db_tbl_config);

        SQLiteOpenHelper db = new DatabaseHelper(context);

        Cursor cursor = null;
        boolean queryOk = false;

        String[] PROJ_cfg = new String[]{context.getString(R.string.tc_cfg_param_name),
                context.getString(R.string.tc_cfg_param_value)};

        try {
            cursor = db.getWritableDatabase().query(
                    tableName,
                    PROJ_cfg,
                    null, null, null, null,
                    null, null);
            queryOk = true;

        } catch (Exception e) { }

        // The query succeeded, so cursor is not null here.
        if(queryOk==true) {
            if(cursor.moveToFirst()) {
                do {

                    out.put(cursor.getString(cursor.getColumnIndex(
                            context.getResources().getString(R.string.tc_cfg_param_name))),
                            cursor.getString(cursor.getColumnIndex(
                                    context.getResources().getString(R.string.tc_cfg_param_value)))
                    );

                } while (cursor.moveToNext());

            }
        }
        if(cursor!= null) cursor.close();

        db.close();
        return out;
    }

    /**
     * Deep links go through openDeepLink, which returns a status code. res starts at 1, becomes 6
     * when no activity is found, and the method returns true only for 5. For example, a returned 5
     * gives true and a thrown ActivityNotFoundException gives false. closeCallback runs only when
     * no exception was thrown, and callback always gets the code through onResult. Plain intents
     * report through onLaunchResult(true) or onLaunchResult(false) instead. Exceptions other than
     * ActivityNotFoundException propagate on both paths.
     */
    public static final boolean launchIntent(Context context, Intent intent, CloseCallback closeCallback, ResultCallback callback, boolean isDeepLink, ReferrerInfo referrerInfo, String appTag, Bundle extras) {
        int res = 1;
        
        if (isDeepLink) {

            Uri inUri = intent.getData();
            
            try {
                res = AppGlobals.instance.launcher.openDeepLink(context, inUri, extras);

                if (closeCallback != null) {

                    closeCallback.onIntentLaunched();
                }
            } catch (ActivityNotFoundException e) {

                Logger2.logWarning(e.getMessage());
                res = 6;
            }

            if (callback != null) {

                callback.onResult(res);
            }

            return res!=5? false: true;

        } else {

            try {
                String intentUri = intent.toURI();
                // The capacity adds 21, the length of the prefix "Launching an intent: ", so the
                // builder never has to grow.
                Logger2.logDebug(new StringBuilder(String.valueOf(intentUri).length() + 21).append("Launching an intent: ").append(intentUri).toString());

                // The registry value is cast and unboxed, so a null entry for this flag throws
                // NullPointerException.
                if ((Boolean) FlagHolder.instance.registry.get(GmsFlags.LAUNCH_WITH_REFERRER)) {

                    AppGlobals.instance.launcher.launchWithReferrer(context, intent, referrerInfo, appTag);
                }
                else {

                    AppGlobals.instance.launcher.launch(context, intent);
                }
                if (closeCallback != null) {
                    closeCallback.onIntentLaunched();
                }
                if (callback != null) {

                    callback.onLaunchResult(true);
                }

                return true;
            } catch (ActivityNotFoundException e2) {
                
                Logger2.logWarning(e2.getMessage());
                if (callback != null) {
                    callback.onLaunchResult(false);
                }
                return false;
            }
        }
    }
    
    /**
     * With no data it returns false without launching. With a ready intent it hands that intent to
     * launchIntent unchanged. Otherwise it builds a VIEW intent from the URL, an optional MIME
     * type, a package name, a component name and flags. It returns false when the URL is empty or
     * the component name has no slash.
     */
    public static final boolean launchOverlayIntent(Context context, OverlayData overlayIntentData, CloseCallback closeCallback, ResultCallback resultCallback, ReferrerInfo referrerInfo, String appTag) {
        
        if (overlayIntentData == null) {
            Logger2.logWarning("No intent data for launcher overlay.");
            return false;
        }
        
        // Flags must be initialised before the registry lookups below and in launchIntent.
        GmsFlags.init(context);

        if (overlayIntentData.intent != null) {

            return launchIntent(context, overlayIntentData.intent, closeCallback, resultCallback, overlayIntentData.isDeepLink, referrerInfo, appTag, overlayIntentData.extras);
        }
        
        Intent urlLaunchIntent = new Intent();

        // The empty intent created above is dropped in this case, and neither callback is called.
        if (TextUtils.isEmpty(overlayIntentData.url)) {
            Logger2.logWarning("Open GMSG did not contain a URL.");
            return false;
        }

        if (!TextUtils.isEmpty(overlayIntentData.mimeType)) {
            urlLaunchIntent.setDataAndType(Uri.parse(overlayIntentData.url), overlayIntentData.mimeType);
            
        } else {

            urlLaunchIntent.setData(Uri.parse(overlayIntentData.url));
        }

        urlLaunchIntent.setAction("android.intent.action.VIEW");

        if (!TextUtils.isEmpty(overlayIntentData.packageName)) {
            urlLaunchIntent.setPackage(overlayIntentData.packageName);
        }
        if (!TextUtils.isEmpty(overlayIntentData.componentName)) {
            // With a limit of 2, only the first slash splits: "p/c/d" gives package "p" and class
            // "c/d".
            String[] split = overlayIntentData.componentName.split("/", 2);
            if (split.length < 2) {
                Logger2.logWarning("Could not parse component name from open GMSG: " + overlayIntentData.componentName);

                return false;
            }

            urlLaunchIntent.setClassName(split[0], split[1]);
        }

        int flags = 0;

        // The flags are parsed as a decimal int; text that is not a number is logged and leaves
        // flags at 0, so addFlags then changes nothing.
        if (!TextUtils.isEmpty(overlayIntentData.intentFlags)) {
            try {
                flags = Integer.parseInt(overlayIntentData.intentFlags);

            } catch (NumberFormatException e) {

                Logger2.logWarning("Could not parse intent flags.");
            }
        }

        urlLaunchIntent.addFlags(flags);
        
        // Opting out takes precedence over the extras flag, so when both are set only the opt-out
        // extra is added.
        if (((Boolean) FlagHolder.instance.registry.get(GmsFlags.CUSTOM_TABS_OPT_OUT)).booleanValue()) {

            // the opt-out branch never adds the custom tabs extras
            urlLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            urlLaunchIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {

            if (((Boolean) FlagHolder.instance.registry.get(GmsFlags.CUSTOM_TABS_EXTRAS)).booleanValue()) {
                AppGlobals.instance.launcher.addCustomTabsExtras(context, urlLaunchIntent);
            }
        }

        return launchIntent(context, urlLaunchIntent, closeCallback, resultCallback, overlayIntentData.isDeepLink, referrerInfo, appTag, overlayIntentData.extras);
    }

    /**
     * Both arguments are ignored; only kind is set.
     */
    public AppDbSetup(ScanListAct scanListAct, Activity activity) {
        kind = 19;
    }

    /**
     * Writes the shared static context, so the last Context passed to this constructor is the one
     * createTablesAndSeed uses.
     */
    public AppDbSetup(Context context) {

        kind = 2;
        appContext = context;

    }

    public AppDbSetup(int kind) {
        this.kind = kind;
    }

    /**
     * Purchase query results are ignored.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {

    }

    /**
     * Counts from boot, including deep sleep, and does not move when the wall clock is changed.
     */
    @Override
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Shows a focusable, full-width popup at the bottom of the activity and gives each of nine
     * buttons a MenuClickListener that carries this object, the button id, the popup and the
     * holder. The day/night button icon is picked from the saved map color mode.
     */
    public void showMapOptionsMenu(MapOsmSetLocAct_rdr act, ActivityHolder holder) {

        LayoutInflater inflater = LayoutInflater.from(act);
        View popupV = inflater.inflate(R.layout.map_opts_dlg_osm, null, false);

        final int pWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        final int pHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        PopupWindow popupWindow = new PopupWindow(popupV, pWidth, pHeight, true);

        int[] btnIds = new int[]{
                R.id.share_loc_btn,
                R.id.prt_map_btn,
                R.id.edit_loc_btn,
                R.id.map_x2_btn,
                R.id.day_night_mode_btn,
                R.id.show_descr_btn,
                R.id.zoom_l_btn,
                R.id.zoom_m_btn,
                R.id.zoom_h_btn,
        };

        // Each id must exist in the inflated layout, because a missing view gives null and
        // setOnClickListener then throws.
        for (final int id : btnIds) {
            View b = popupV.findViewById(id);
            b.setOnClickListener(new MenuClickListener(this,
                    id,
                    popupWindow,
                    holder));
        }

        // The preferences file is named after the package, and the mode falls back to 1 when
        // nothing is saved.
        SharedPreferences mapPref = act.getSharedPreferences(act.getPackageName(), Context.MODE_PRIVATE);
        int mapModeId = 1;

        mapModeId = mapPref.getInt(
                act.getString(R.string.appShPref_mapColorModeID),
                1);

        // Example: a saved 3 shows the night icon, while 0 or 5 match no case and keep the icon
        // set in the layout.
        switch (mapModeId) {

            case 1:
                ImageView dayNightModBtn = (ImageView)popupV.findViewById(R.id.day_night_mode_btn);
                dayNightModBtn.setImageResource(R.drawable.ic_day_mode_1);
                break;

            case 2:
                final ImageView dayNightModBtn2 = (ImageView)popupV.findViewById(R.id.day_night_mode_btn);
                dayNightModBtn2.setImageResource(R.drawable.ic_day_mode_2);
                break;

            case 3:
                final ImageView dayNightModBtn3 = (ImageView)popupV.findViewById(R.id.day_night_mode_btn);
                dayNightModBtn3.setImageResource(R.drawable.ic_day_mode_night);
                break;

            case 4:
                final ImageView dayNightModBtn4 = (ImageView)popupV.findViewById(R.id.day_night_mode_btn);
                dayNightModBtn4.setImageResource(R.drawable.ic_day_mode_night2);
                break;
        }

        popupWindow.setAnimationStyle(R.style.ActFotterMenuPopupAnimation2);
        // The anchor only supplies the window token, so menu_btn_ll must be attached to the window
        // at this point.
        popupWindow.showAtLocation((View) act.findViewById(R.id.menu_btn_ll), Gravity.BOTTOM, 0, 0);

        // dim the activity behind the popup
        View container = (View) popupWindow.getContentView().getParent();
        // The content view has a parent only after showAtLocation, which is why dimming comes
        // after showing; those parent params are window params, so setting the dim flag and 0.40
        // amount takes effect through updateViewLayout.
        if (container != null) {

            WindowManager windowManager = (WindowManager)act.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.40f;

            windowManager.updateViewLayout(container, layoutParams);
        }
    }

    /**
     * Kind 5 gets a new single-thread executor, wrapped, on every call. Any other kind gets a
     * scheduler config whose DEFAULT, HIGHEST and VERY_LOW priorities have delays of 30 s, 1 s and
     * one day, each with a one-day maximum. VERY_LOW also requires the device-idle flag. A null is
     * returned whenever a check fails.
     */
    @Override
    public Object get() {

        switch (this.kind) {
            case 5:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
            default:
            {
                WallClock wallClock = new WallClock(27);
                HashMap policies = new HashMap<>();
                Set emptySet = Collections.EMPTY_SET;
                Scheduler config = null;
                // per priority: delay and maximum allowed delay in milliseconds
                if (emptySet != null) {
                    // DEFAULT and HIGHEST require no flags, given by the empty set.
                    JobPolicy defaultPolicy = new JobPolicy(30000L, 86400000L, emptySet);
                    policies.put(Priority.DEFAULT, defaultPolicy);
                    if (emptySet != null) {
                        JobPolicy highestPolicy = new JobPolicy(1000L, 86400000L, emptySet);
                        policies.put(Priority.HIGHEST, highestPolicy);
                        if (emptySet != null) {
                            FlagValue[] flagValues = {FlagValue.DEVICE_IDLE};
                            Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagValues)));
                            if (idleFlags != null) {
                                JobPolicy veryLowPolicy = new JobPolicy(86400000L, 86400000L, idleFlags);
                                policies.put(Priority.VERY_LOW, veryLowPolicy);

                                // The scheduler is built only when every Priority value has a
                                // policy; adding a value to that enum without a policy here sends
                                // the code to throwIllegalState.
                                if (policies.keySet().size() >= Priority.values().length) {
                                    new HashMap<>();
                                    config = new Scheduler(wallClock, policies);
                                } else {
                                    ComponentFactory.throwIllegalState("Not all priorities have been configured");
                                }
                            } else {
                                ErrorLog.reportNull("Null flags");
                            }
                        } else {
                            ErrorLog.reportNull("Null flags");
                        }
                    } else {
                        ErrorLog.reportNull("Null flags");
                    }
                } else {
                    ErrorLog.reportNull("Null flags");
                }
                return config;
            }
        }
    }

    /**
     * Maps a profile installer result code to its constant name; 9 and any unlisted code map to an
     * empty message.
     */
    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // codes 6 to 8 carry the exception as data
        if (code != 6 && code != 7 && code != 8) {
            // Example: code 2 writes a debug line "RESULT_ALREADY_INSTALLED", while code 7 with an
            // IOException is logged as an error with its stack trace. For codes 6 to 8, data must
            // be a Throwable or null, or the cast throws ClassCastException.
            Log.d("ProfileInstaller", message);
            return;
        }
        Log.e("ProfileInstaller", message, (Throwable) data);
    }

    /**
     * Returns a new mutable list on each call, so callers never share one.
     */
    @Override
    public Object createEmptyList() { return new ArrayList();
    }

}
