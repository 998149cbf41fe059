/*
 * Handles clicks on the scan list screen, taking its behavior from an action code fixed at
 * construction. Most codes open another screen, some for a result under request codes 9091, 9092,
 * 1224 or 34290. The default branch toggles background scanning, using the persisted "scs"
 * preference as the on/off state. Turning scanning on runs a chain of permission and setting
 * checks; each failed check can show a hint or open a settings page, then returns before the alarm
 * and service start.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RemoteViews;

import gmin.app.personalradar.free.AlarmReceiver;
import gmin.app.personalradar.free.ConfigAct;
import gmin.app.personalradar.free.DevIDdlgAct;
import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.MyAppWidgetProvider;
import gmin.app.personalradar.free.P2PBgService2;
import gmin.app.personalradar.free.PeersMgmtAct;
import gmin.app.personalradar.free.PurchaseProdAct;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.ServiceBeep;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication;
import gmin.app.personalradar.free.map.LocTrackerAct;
import gmin.app.personalradar.free.thm2.ActThemes2;

import java.util.Calendar;
import java.util.Iterator;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 17 have their own cases, and any other value,
     * including negatives, toggles scanning.
     */
    public final int action;
    public final ScanListAct activity;

    /**
     * The AppDbSetup argument is not stored; this constructor only fixes the action to code 10,
     * the store-page branch.
     */
    public ClickHandler3(ScanListAct scanListAct, AppDbSetup appDbSetup) {
        this.action = 10;
        this.activity = scanListAct;
    }

    public ClickHandler3(ScanListAct scanListAct, int i) {
        this.action = i;
        this.activity = scanListAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ScanListAct scanListAct = this.activity;
        switch (i) {
            // Codes 0 and 1, 4 and 5, and 6 and 7 run identical branches, so either code of a pair
            // gives the same result.
            case 0:
                scanListAct.startActivity(new Intent(scanListAct.self, ConfigAct.class));
                break;
            case 1:
                scanListAct.startActivity(new Intent(scanListAct.self, ConfigAct.class));
                break;
            case 2:
                // The Handler is bound to the looper of the clicking thread, so the task runs
                // about 50 ms later, after finish has been called; cases 2 and 3 differ only in
                // the task code passed to UiTask.
                new Handler().postDelayed(new UiTask(19, this), 50L);
                scanListAct.setResult(Activity.RESULT_OK, new Intent());
                scanListAct.finish();
                break;
            case 3:
                new Handler().postDelayed(new UiTask(20, this), 50L);
                scanListAct.setResult(Activity.RESULT_OK, new Intent());
                scanListAct.finish();
                break;
            case 4:
                Intent intent = new Intent(scanListAct.self, PeersMgmtAct.class);
                intent.putExtra("", "");
                intent.setAction("android.intent.action.PICK");
                // Request code 9091 lets the returned result be told apart from the other screens
                // started for a result here.
                scanListAct.startActivityForResult(intent, 9091);
                break;
            case 5:
                Intent intent2 = new Intent(scanListAct.self, PeersMgmtAct.class);
                intent2.putExtra("", "");
                intent2.setAction("android.intent.action.PICK");
                scanListAct.startActivityForResult(intent2, 9091);
                break;
            case 6:
                Intent intent3 = new Intent(scanListAct.self, EditPOIAct.class);
                intent3.putExtra("pid", "-1");
                intent3.setAction("android.intent.action.PICK");
                scanListAct.startActivityForResult(intent3, 9092);
                break;
            case 7:
                Intent intent4 = new Intent(scanListAct.self, EditPOIAct.class);
                intent4.putExtra("pid", "-1");
                intent4.setAction("android.intent.action.PICK");
                scanListAct.startActivityForResult(intent4, 9092);
                break;
            case 8:
                Intent intent5 = new Intent(scanListAct.self, DevIDdlgAct.class);
                // The mode extra is boxed as an Integer, so the receiving screen reads it as an
                // int extra.
                intent5.putExtra("md", new Integer(1));
                intent5.setAction("android.intent.action.PICK");
                scanListAct.startActivityForResult(intent5, 1224);
                break;
            case 9:
                scanListAct.startActivity(new Intent(scanListAct.self, PurchaseProdAct.class));
                break;
            case 10:
                // Open the app's store page, preferring the Play Store app over the web page
                Context context = scanListAct.self;
                // Without a context there is nothing to launch from, and the click does nothing.
                if (context != null) {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent6 = new Intent("android.intent.action.VIEW", uri);
                    // Scans every activity that can handle the market URI; the first one whose
                    // package is the store app gets the intent aimed directly at it.
                    Iterator<ResolveInfo> it = context.getPackageManager().queryIntentActivities(intent6, 0).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ResolveInfo next = it.next();
                            if (next.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                                // The flags open the store in its own task and clear any screens
                                // above the target activity there.
                                context.startActivity(intent6.setComponent(new ComponentName(next.activityInfo.applicationInfo.packageName, next.activityInfo.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                break;
                            }
                        } else {
                            // Reached only when no handler belongs to the store package: the web
                            // URL prefix from resources plus the package name is opened instead.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.text_playStoreUrlPrefixApp) + context.getPackageName())));
                            break;
                        }
                    }
                }
                break;
            case 11:
                Intent intent7 = new Intent("android.intent.action.VIEW", Uri.parse(scanListAct.getString(R.string.pp_url_text)));
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent7.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                scanListAct.startActivity(intent7);
                break;
            case 12:
                // The theme picker is started from the application context, and request code 34290
                // marks its result.
                scanListAct.startActivityForResult(new Intent(scanListAct.getApplicationContext(), ActThemes2.class), 34290);
                break;
            case 13:
                scanListAct.setResult(Activity.RESULT_OK, new Intent());
                scanListAct.finish();
                break;
            case 14:
                scanListAct.startBeepService();
                ScanListAct.resetPeerFoundFlags(scanListAct);
                scanListAct.populateWaitList();
                break;
            case 15:
                Context context2 = scanListAct.self;
                try {
                    // Flips the distance-unit setting: a stored 0 becomes 1, and any other number
                    // becomes 0, so 0 gives 1 and 1 gives 0.
                    boolean wasKm = Integer.parseInt(AppDbSetup.getConfigValue(context2, scanListAct.getString(R.string.appCfg_distanceUnit))) == 0;
                    AppDbSetup.updateConfigValue(context2, context2.getString(R.string.appCfg_distanceUnit), (wasKm ? 1 : 0) + "");
                    if (!wasKm) {
                        ((Button) scanListAct.findViewById(R.id.units_btn_iv)).setText("");
                    } else {
                        ((Button) scanListAct.findViewById(R.id.units_btn_iv)).setText("");
                    }
                    break;
                } catch (Exception e2) {
                    break;
                }
            case 16:
                scanListAct.getSharedPreferences("japf", Context.MODE_PRIVATE);
                scanListAct.startActivity(new Intent(scanListAct.self, LocTrackerAct.class));
                break;
            case 17:
                scanListAct.startActivity(new Intent(scanListAct.self, ActLockScreenNotyfication.class));
                break;
            default:
                // Start or stop the background scan service
                ScanListAct context3 = scanListAct.self;
                AppWidgetManager appWidgetManagerInstance = AppWidgetManager.getInstance(context3);
                String packageName = context3.getPackageName();
                // A fresh widget layout is built here and pushed to the home-screen widget once
                // either branch completes.
                RemoteViews remoteViews = new RemoteViews(packageName, R.layout.app_widget);
                SharedPreferences sharedPreferences = scanListAct.getSharedPreferences("japf", Context.MODE_PRIVATE);
                // A stored 0 means scanning is off, so this branch starts it; any nonzero value
                // takes the stop branch.
                if (sharedPreferences.getInt("scs", 0) == 0) {
                    // When either alarm box is checked, notifications must be enabled; if the
                    // helper reports they are not, the start is abandoned.
                    if ((((CheckBox) scanListAct.findViewById(R.id.alarm_in_cb)).isChecked() || ((CheckBox) scanListAct.findViewById(R.id.alarm_out_cb)).isChecked()) && !ScanListAct.ensureNotificationsEnabled(scanListAct)) {
                        return;
                    }
                    // Battery saver only triggers a hint; unlike the later checks, it does not
                    // stop the start.
                    if (((PowerManager) scanListAct.getApplicationContext().getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()) {
                        ThemeUtils.showUsageHint(context3, scanListAct.getString(R.string.text_BatterySaverIsON), scanListAct.getString(R.string.text_BatterySaverShouldBeOFF), new DialogCallback(2));
                    }
                    try {
                        // With the GPS provider off, a hint is shown and starting stops; an
                        // exception from the query is swallowed and the checks go on.
                        if (!((LocationManager) scanListAct.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            scanListAct.getString(R.string.text_LocationShouldBeON);
                            String string2 = scanListAct.getString(R.string.text_LocationMustBeON);
                            ThemeUtils.showUsageHint(context3, scanListAct.getString(R.string.text_Location), string2, new ClickCallback(this, 0));
                            return;
                        }
                    } catch (Exception e4) {
                    }
                    // On API 33 and later the nearby Wi-Fi permission must be granted; otherwise
                    // it is requested and this click ends.
                    if (Build.VERSION.SDK_INT >= 33 && MyPermissionChecker.checkSelfPermission(context3, "android.permission.NEARBY_WIFI_DEVICES") != PackageManager.PERMISSION_GRANTED) {
                        PermissionResultHelper.requestIfMissing(context3, 7, false);
                        return;
                    }
                    // Background location is demanded only when GPS use is checked and a location
                    // holder exists.
                    if (((CheckBox) scanListAct.findViewById(R.id.useGps_cb)).isChecked() && ScanListAct.locationHolder != null && MyPermissionChecker.checkSelfPermission(context3, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        scanListAct.getString(R.string.text_mustSelectAllowAlways4loc);
                        ThemeUtils.showLocationUsageHint(context3, new ClickCallback(this, 1));
                        return;
                    }
                    // Without permission to write system settings, the user is sent to that
                    // settings page for this package and has to press again afterwards.
                    if (!Settings.System.canWrite(scanListAct.getApplicationContext())) {
                        scanListAct.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + scanListAct.getPackageName())));
                        return;
                    }
                    AppDbSetup dbSetup = new AppDbSetup(14);
                    PowerManager powerManager = (PowerManager) context3.getSystemService(Context.POWER_SERVICE);
                    // The app must be exempt from battery optimization; the hint's callback
                    // carries a fresh AppDbSetup built with 14.
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context3.getPackageName())) {
                        ThemeUtils.showUsageHint(context3, context3.getString(R.string.text_batteryOptimiserOFFrequired4app), null, new ClickCallback(this, dbSetup));
                        return;
                    }
                    // Wi-Fi must be on; otherwise a hint is shown and nothing starts.
                    if (!((WifiManager) scanListAct.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                        ThemeUtils.showUsageHint(context3, context3.getString(R.string.text_turnOnWiFi), null, new DialogCallback(3));
                        return;
                    }
                    if (((CheckBox) scanListAct.findViewById(R.id.useGps_cb)).isChecked() && ScanListAct.locationHolder != null) {
                        boolean gpsEnabled = false;
                        try {
                            gpsEnabled = ((LocationManager) scanListAct.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception e5) {
                        }
                        // With GPS off, a location request is still made, but scanning does not
                        // start.
                        if (!gpsEnabled) {
                            ScanListAct.locationHolder.requestLocation(context3);
                            return;
                        }
                        ScanListAct.locationHolder.requestLocation(context3);
                        LocationManager locationManager = LocationHolder2.manager;
                        if (locationManager != null) {
                            try {
                                // GPS updates are requested every 5000 ms with no minimum
                                // distance; a SecurityException from a missing permission is
                                // ignored.
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0.0f, ScanListAct.locationHolder.listener);
                            } catch (SecurityException e6) {
                            }
                        }
                    }
                    ((ImageButton) scanListAct.findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(context3, R.attr.actFotterStateONbtnIco));
                    ((ImageButton) scanListAct.findViewById(R.id.startstop_btn)).startAnimation(scanListAct.blinkAnim);
                    // Every check has passed by this point; the peer-found flags are cleared
                    // before scanning is saved as on.
                    ScanListAct.resetPeerFoundFlags(scanListAct);
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    // commit writes synchronously, so "scs" is stored as 1 before "sfnc" is reset,
                    // and both are stored before the alarm and service are started.
                    editorEdit.putInt("scs", 1);
                    editorEdit.commit();
                    editorEdit.putInt("sfnc", 0);
                    editorEdit.commit();
                    Calendar calendar = Calendar.getInstance();
                    // The alarm fires 5 seconds from now in wall-clock time, which matches the
                    // RTC_WAKEUP type used below.
                    calendar.add(Calendar.SECOND, 5);
                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this receiver,
                    // and FLAG_IMMUTABLE is required for new PendingIntents on API 31 and later.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context3, 0, new Intent(context3, AlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) context3.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    // Before API 31, exact alarms need no special access; from API 31 on, lacking
                    // that access sends the user to the exact-alarm settings page instead.
                    if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
                        // On API 34 and later, full-screen intent access is also checked; without
                        // it, that settings page opens and the service start is skipped.
                        if (Build.VERSION.SDK_INT >= 34) {
                            NotificationManager notificationManager = (NotificationManager) scanListAct.getSystemService(Context.NOTIFICATION_SERVICE);
                            if (!notificationManager.canUseFullScreenIntent()) {
                                Intent intent8 = new Intent();
                                intent8.setAction("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent8.setData(Uri.parse("package:" + scanListAct.getPackageName()));
                                scanListAct.startActivity(intent8);
                                return;
                            }
                        }
                        Intent intent9 = new Intent(context3, P2PBgService2.class);
                        intent9.setAction("P2PBgSrvc2:start");
                        context3.startForegroundService(intent9);
                    } else {
                        Intent intent10 = new Intent();
                        intent10.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent10.setData(Uri.parse("package:" + scanListAct.getPackageName()));
                        scanListAct.startActivity(intent10);
                        return;
                    }
                } else {
                    LocationHolder2 locationHolder = ScanListAct.locationHolder;
                    // Location updates are removed only when the holder, the shared manager and
                    // the listener all exist.
                    if (locationHolder != null && LocationHolder2.manager != null && locationHolder.listener != null) {
                        LocationHolder2.manager.removeUpdates(locationHolder.listener);
                    }
                    ((ImageButton) scanListAct.findViewById(R.id.startstop_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(context3, R.attr.actFotterStateOFFbtnIco));
                    ((ImageButton) scanListAct.findViewById(R.id.startstop_btn)).clearAnimation();
                    SharedPreferences.Editor editorEdit2 = sharedPreferences.edit();
                    editorEdit2.putInt("scs", 0);
                    editorEdit2.commit();
                    Intent intent11 = new Intent(context3, P2PBgService2.class);
                    intent11.setAction("P2PBgSrvc2:stop");
                    // Stopping also goes through startForegroundService, with the stop action, and
                    // the beep service gets its "BCL" action the same way.
                    context3.startForegroundService(intent11);
                    Intent intent12 = new Intent(context3, ServiceBeep.class);
                    intent12.setAction("BCL");
                    context3.startForegroundService(intent12);
                }
                // Reached after a completed start or after any stop; the early returns above skip
                // both this and the widget update.
                scanListAct.startBeepService();
                // The widget receives the unmodified layout built at the start of this branch.
                appWidgetManagerInstance.updateAppWidget(new ComponentName(context3, MyAppWidgetProvider.class), remoteViews);
                break;
        }
    }
}
