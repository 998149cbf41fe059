/*
 * Builds the home-screen widget so that tapping it opens ScanListAct, after first making sure the
 * database tables and seed data exist.
 */
package gmin.app.personalradar.free;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import unnamed.AppDbSetup;

public class MyAppWidgetProvider extends AppWidgetProvider {
    /**
     * Static and replaced for each widget id, so it only holds the views built last.
     */
    public static RemoteViews remoteViews;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        new AppDbSetup(context);
        // Runs before any widget is drawn, with AppDbSetup built on this context first.
        AppDbSetup.createTablesAndSeed();

        for (int appWidgetId : appWidgetIds) {

            // Same request code and intent for every widget id, so all widgets share one immutable
            // PendingIntent.
            PendingIntent rdrPI = PendingIntent.getActivity(context, 0,
                    new Intent(context, ScanListAct.class), PendingIntent.FLAG_IMMUTABLE);

            remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);

            remoteViews.setOnClickPendingIntent(R.id.rdr_rl, rdrPI);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppWidgetManager man = AppWidgetManager.getInstance(context);
        // super.onReceive dispatches widget broadcasts to onUpdate and the other AppWidgetProvider
        // callbacks.
        super.onReceive(context, intent);
    }

}
