/*
 * Keeps a scan cycle going by re-arming an exact alarm for this receiver about 11 seconds ahead
 * each time it fires. Two counters in the "japf" preferences drive it: when "scs" is 0 the service
 * P2PBgService2 is stopped, the widget shows its idle image and nothing is rescheduled. Otherwise
 * "sfnc" counts down by one per alarm, and the tick that takes it from 1 to 0 stops the service,
 * resets the widget and broadcasts an empty list. While "sfnc" is already 0, each alarm re-arms,
 * takes a partial wake lock shared through P2PBgService2.wakeLock and sends the service a start
 * action.
 */
package gmin.app.personalradar.free;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.Process;
import android.widget.RemoteViews;

import java.util.Calendar;

import unnamed.BroadcastHelper;

public class AlarmReceiver extends BroadcastReceiver {
	
	@SuppressLint("WakelockTimeout")
	@Override
	public final void onReceive(Context context, Intent intent) {
		SharedPreferences prefs;
		int sfn;	// ScanFreqNo 
		int scs;	// StartCmdSuccess

        prefs = context.getSharedPreferences("japf", Context.MODE_PRIVATE);
        scs = prefs.getInt("scs", 0);
        sfn = prefs.getInt("sfnc", 0);

        Calendar calendar = Calendar.getInstance();
        // When "scs" is 0 the method returns before any alarm is set, so the alarm chain ends here
        // until something else arms it again.
        if (scs == 0) {
            Intent stopIntent = new Intent(context, P2PBgService2.class);     
        	stopIntent.setAction("P2PBgSrvc2:stop");
        	context.stopService(stopIntent);    
        	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        	RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        	remoteViews.setImageViewResource(R.id.rdr_iv, R.drawable.rdr2_scan0);		
        	ComponentName thisWidget = new ComponentName(context, MyAppWidgetProvider.class);        	
        	appWidgetManager.updateAppWidget(thisWidget, remoteViews);  	        	
            return;
        }
        // Worked example: with "sfnc" at 3, the next three alarms store 2, 1 and 0 in turn. The
        // first two re-arm without starting the service, and the third takes the stop branch
        // below.
        if (sfn > 0) {
            int nextSfn = sfn - 1;
            if(nextSfn < 0) 
            	nextSfn = 0;
	        SharedPreferences.Editor editor = prefs.edit();
	        editor.putInt("sfnc", nextSfn);	
	        editor.commit();	
	        // Because sfn is positive here, nextSfn reaches 0 only from 1. The stop action goes
	        // through startForegroundService so the intent is delivered to the service, and no
	        // further alarm is set.
	        if ((nextSfn == 0) && (sfn == 1)) { // stopServer
	            Intent stopIntent = new Intent(context, P2PBgService2.class);     
	        	stopIntent.setAction("P2PBgSrvc2:stop");
	        	context.startForegroundService(stopIntent);    
	        	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
	        	RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
	        	remoteViews.setImageViewResource(R.id.rdr_iv, R.drawable.rdr2_scan0);		
	        	ComponentName thisWidget = new ComponentName(context, MyAppWidgetProvider.class);        	
	        	appWidgetManager.updateAppWidget(thisWidget, remoteViews);  	   
	            	// broadcast info to UserInterface
				Intent intentBroadcast = new Intent("gmin.app.justarived.BROADCAST");
				// An empty array under "pl" is what listeners receive when the countdown ends.
				String[] infos = new String[0];
				intentBroadcast.putExtra("pl", infos);
				BroadcastHelper.getInstance(context).sendBroadcast(intentBroadcast);
	        	return;
	        }
	        sfn = nextSfn;
        }

        calendar.add(Calendar.SECOND, 11);
        
        Intent alarmIntent = new Intent(context,AlarmReceiver.class);//This class
        
	    // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same intent and request
	    // code 0 before making a new one. FLAG_IMMUTABLE stops the alarm system from altering the
	    // intent.
	    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
	    		PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        
        // set alarm
    	AlarmManager alarmManager;
			alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);    			
			// RTC_WAKEUP uses the wall-clock time taken from the Calendar and wakes the device,
			// and setExactAndAllowWhileIdle lets the alarm fire even in Doze.
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pendingIntent);

	    if (sfn == 0) {
			// A new partial lock is made only when none is held; it is not reference counted and
			// has no timeout. The shared field becomes null if the permission is missing or
			// acquire throws.
			if (null == P2PBgService2.wakeLock || !P2PBgService2.wakeLock.isHeld()) {
					PowerManager.WakeLock lock = null;
					if (context.checkSelfPermission("android.permission.WAKE_LOCK")
							== PackageManager.PERMISSION_GRANTED) {
						PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
						PowerManager.WakeLock newLock = powerManager.newWakeLock(
								PowerManager.PARTIAL_WAKE_LOCK, "prns:4a6KRY9a");
						if (newLock != null) {
							try {
								newLock.setReferenceCounted(false);
								newLock.acquire();
								lock = newLock;
							} catch (Exception ex) {
							}
						}
					}
					P2PBgService2.wakeLock = lock;
			}

			// setThreadPriority applies to the calling thread, which is the one running onReceive.
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        
	        // start srv
	        Intent startIntent = new Intent(context, P2PBgService2.class);
	        startIntent.setAction("P2PBgSrvc2:start");
        	// The service is started only on ticks where the countdown is already zero.
        	context.startForegroundService(startIntent);
        }
	}
}
