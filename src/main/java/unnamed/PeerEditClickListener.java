/*
 * Handles the clicks on the peer editing screen, with action choosing the behaviour. Code 0
 * validates the form fields and then deletes, updates or inserts a peer row before closing with
 * RESULT_OK. Code 1 passes the click to the delete listener, and code 2 closes the screen as
 * cancelled. Any other code starts a scan. On the first run only, that path schedules an alarm and
 * starts the background service. It then shows a progress popup, posts a timeout and launches a
 * worker thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import gmin.app.personalradar.free.AlarmReceiver;
import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.P2PBgService2;
import gmin.app.personalradar.free.R;

import java.util.Calendar;

public final class PeerEditClickListener implements View.OnClickListener {

    /**
     * 0 is save or delete, 1 is the delete animation, 2 is cancel, and anything else is scan.
     */
    public final int action;
    public final EditPeerAct activity;

    public PeerEditClickListener(EditPeerAct activity, int act) {
        action = act;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int viewId = view.getId();
                EditPeerAct ctx = activity.activity;
                // The peer id arrives in the "pi" extra; -1 means a new peer is being added.
                long peerId = ctx.getIntent().
                        getLongExtra("pi", -1);

                ContentValues data = new ContentValues();
                data.clear();

                // A delete happens only on the delete button with an existing peer id. A delete
                // click on a new peer falls through to the save path.
                if(viewId == R.id.del_btn && peerId != -1) {
                    PeerDao.deletePeer(
                            peerId, ctx, activity.dbHelper);

                    activity.setResult(Activity.RESULT_OK, new Intent());
                    activity.finish();
                    break;
                }

                String devId = ((EditText) activity.findViewById(R.id.mac_et)).
                        getText().toString();

                // The device id and name are required. An empty field shows its label with the
                // colon replaced by " ?" and leaves the screen open without saving.
                if (devId == null || devId.isEmpty()) {
                    ThemeUtils.showMessageDialog(ctx, ctx.getString(R.string.text_DeviceId).replace(":", " ?"));
                    break;
                }
                // Column names come from string resources, and values are stored trimmed.
                data.put(ctx.getString(R.string.tc_peer_devid), ((EditText) activity.findViewById(R.id.mac_et)).getText().toString().trim());

                String name = ((EditText) activity.findViewById(R.id.name_et)).getText().toString();
                if (name == null || name.isEmpty()) {
                    ThemeUtils.showMessageDialog(ctx, ctx.getString(R.string.text_Name).replace(":", " ?"));
                    break;
                }
                data.put(ctx.getString(R.string.tc_peer_name), ((EditText) activity.findViewById(R.id.name_et)).getText().toString().trim());

                // The password and description are not checked and may be saved empty.
                data.put(ctx.getString(R.string.tc_peer_pass), ((EditText) activity.findViewById(R.id.pass_et)).getText().toString().trim());
                data.put(ctx.getString(R.string.tc_peer_desc), ((EditText) activity.findViewById(R.id.desc_et)).getText().toString().trim());

                // An existing id updates its row; otherwise a row is inserted into the peer table.
                // insertOrThrow throws on failure before the result is set.
                if(peerId != -1)
                    PeerDao.updatePeer(
                            peerId,
                            data, ctx, activity.dbHelper);
                else
                    activity.dbHelper.getWritableDatabase().insertOrThrow(
                            ctx.getResources().getString(R.string.db_tbl_peer), null, data);

                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                break;
            case 1:
                // Passes the view and the activity's delete listener to the click animation
                // helper.
                ViewEffects.animateClick(view, activity.deleteClickListener);
                break;
            case 2:
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
                break;
            default:
                // Any other action starts a peer scan after first clearing the activity's peer
                // list.
                EditPeerAct activityRef = activity.activity;
                activity.peers.clear();
                System.currentTimeMillis();
                SharedPreferences prefs = activity.getSharedPreferences("japf", Context.MODE_PRIVATE);
                // The "scs" flag in the "japf" preferences guards the first-run block; it runs
                // only while the flag is 0.
                if(prefs.getInt("scs", 0) == 0) {
                    PermissionResultHelper.requestIfMissing(
                            activity.activity, 10, false);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("scs", 1);
                    editor.putInt("sfnc", 0);
                    // commit writes synchronously, so the flag is stored before the alarm is
                    // scheduled.
                    editor.commit();
                    Calendar calendar = Calendar.getInstance();
                    // The alarm time is five seconds from now.
                    calendar.add(Calendar.SECOND, 5);
                    // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast for
                    // AlarmReceiver. FLAG_IMMUTABLE satisfies Android 12's requirement to declare
                    // mutability.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(activityRef, 0, new Intent(activityRef, AlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) activityRef.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    // From Android 12, exact alarms need the user's permission. Without it, the
                    // settings page opens and the click returns before the alarm and the scan.
                    // Because scs is already 1, later clicks skip this block.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                        return;

                    } else {
                        // setExactAndAllowWhileIdle fires even in Doze, and the background service
                        // is started in the foreground with its start action.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        Intent it = new Intent(activityRef, P2PBgService2.class);
                        it.setAction("P2PBgSrvc2:start");
                        activityRef.startForegroundService(it);
                    }
                }
                View scanButton = activity.findViewById(R.id.scan_btn);
                DialogHolder progress = new DialogHolder(4);
                progress.inflate(activityRef, R.layout.my_progress_h_dlg);
                View progressDialogView = (View) progress.view;
                // The popup window is kept on the activity.
                activity.popupWindow = (PopupWindow) progress.popup;
                progress.setTitle(activity.getString(R.string.text_scanning));
                SeekBar sb = progressDialogView.findViewById(R.id.progress_sb);

                // After 15000 ms (15 seconds), a DispatchRunnable with code 6 runs on the looper
                // of the thread that handled the click.
                new Handler().postDelayed(
                        new DispatchRunnable(activity, progressDialogView, 6, false), 15000);

                // The worker is stored in a static field shared by all EditPeerAct instances, and
                // it is started only after the popup is shown.
                EditPeerAct.worker = new Thread(new TaskRunner(activity, progressDialogView, 4, false));
                progress.show(activityRef, scanButton, ThemeUtils.getThemeIndex(activityRef));
                EditPeerAct.worker.start();

                break;
        }
    }
}
