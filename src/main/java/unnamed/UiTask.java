/*
 * Bundles many small main-thread actions into one Runnable: the integer kind picks a branch of
 * run(), and target is cast to the type that branch expects, so each kind must be paired with a
 * matching target or the cast throws ClassCastException. Most branches act once and return, such
 * as restarting an activity, dismissing a dialog or popup, or showing a keyboard or overflow menu.
 * The auto-scroll branch re-posts the same instance on each animation frame until its stop test
 * passes. The item-animation branch schedules further runnables with delays derived from the
 * animator's durations. Both fields are final, so an instance performs the same action on the same
 * object each time it runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.P2PMatchAlertAct;
import gmin.app.personalradar.free.PhoneContactsListAct_v2;
import gmin.app.personalradar.free.PurchaseProdAct;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.ServiceScanBeep;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication;
import gmin.app.personalradar.free.map.LocTrackerAct;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

import java.util.ArrayList;
import java.util.Date;

/**
 * Posted runnable that performs one of several UI actions, selected by {@code kind},
 * on the object given as {@code target}.
 */
public final class UiTask
        implements Runnable {

    /**
     * Branch selector for run(); each value from 0 to 28 has its own case, and any other value
     * falls to the default branch.
     */
    public final int     kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what that branch
     * casts to.
     */
    public final Object  target;

    // =========================================================================

    public UiTask(int kind, Object target) {
        // Both values are stored unchecked; a mismatch of kind and target only shows up when run()
        // casts.
        this.kind = kind;
        this.target = target;
    }

    // =========================================================================

    @Override
    public final void run() {
        // Each case reads what it needs from target at run time, so the work reflects the object's
        // state when the task executes, not when it was created or posted.
        switch (kind) {
        case      0:  /** hide the navigation bar */
            {
                final View contentView = ((ActLockScreenNotyfication) target).rootView;
                // Android R (API 30) and later use the WindowInsetsController; older releases fall
                // back to the deprecated system UI visibility flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    contentView.getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                } else {
                    // LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION lay the content out as if the bar
                    // were hidden, so the layout does not jump when the bar comes and goes.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
            break;
        case      1:  /** auto-scroll animation step */
            {
                final ListAutoScroller autoScroller = (ListAutoScroller) target;
                final ScrollableListView targetView = autoScroller.target;
                final ScrollRamp ramp = autoScroller.scroller;
                if (autoScroller.animating) {
                    // On the first frame after a restart the ramp is re-based to the current time;
                    // stopTime -1 marks it as still running, and deltaTime doubles as the
                    // previous-frame timestamp used below.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        final long now = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = now;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5F;
                    }
                    // Stops once the ramp-down after stopTime has fully elapsed, or as soon as
                    // shouldAnimate() returns false; a stopped task is not re-posted, which ends
                    // the frame loop.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        // A one-time ACTION_CANCEL is sent to the view so a touch gesture in
                        // progress does not fight the programmatic scroll; the event is recycled
                        // right after use.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            final long uptime = SystemClock.uptimeMillis();
                            final MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A deltaTime of zero means the ramp was never started, so no elapsed time
                        // can be measured.
                        if (ramp.deltaTime != 0L) {
                            final long now = AnimationUtils.currentAnimationTimeMillis();
                            final float value = ramp.getValueAt(now);
                            final long elapsed = now - ramp.deltaTime;
                            ramp.deltaTime = now;
                            // interpolated ramp value scaled by the vertical target velocity
                            final int deltaY = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocityY);
                            autoScroller.listView.scrollListBy(deltaY);
                            // Re-posting this same task schedules the next step on the next
                            // animation frame.
                            targetView.postOnAnimation(this);
                        } else {
                            ErrorUtils.fail("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
            }
            break;
        case     21:
            {
                final ScanListAct act = (ScanListAct) target;
                // The result is set before finish() so the caller receives RESULT_OK; a fresh
                // instance of the same activity class is then started with a fade, replacing this
                // one.
                act.setResult(Activity.RESULT_OK);
                act.finish();
                act.startActivity(new Intent(act.self, act.self.getClass()));
                act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            break;
        case     23:  /** play the beep, or vibrate, depending on the ringer mode */
            {
                final ServiceScanBeep beep = (ServiceScanBeep) target;

                final int previousVolume = ServiceScanBeep.savedVolume;
                // Raises the thread running this task to the urgent-audio priority level before
                // any sound work starts.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                final AudioManager amgr = (AudioManager) beep.getSystemService(Context.AUDIO_SERVICE);
                final int ringerMode = amgr.getRingerMode();
                // Every branch below releases the wake lock except a successful playback start,
                // which leaves it held while the sound plays.
                if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                    ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    final Vibrator vibrator = (Vibrator) beep.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator == null) {
                        ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                    } else {
                        if (vibrator.hasVibrator()) {
                            try {
                                // A 350 ms pulse stands in for the sound; exceptions from
                                // vibrate() are swallowed so the wake lock is still released
                                // afterwards.
                                vibrator.vibrate(350);
                            } catch (Exception exc) {
                                // do nothing.
                            }
                        }
                        ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                    }
                } else {
                    // The player is created lazily and kept on the service, so later beeps reuse
                    // it unless a failure below releases and nulls it.
                    if (beep.mediaPlayer == null) {
                        beep.mediaPlayer = new MediaPlayer();
                    }

                    // Config values are reloaded before the sound URI and volume are read, so
                    // stored changes take effect on the next beep.
                    AppDbSetup.readConfigValues(beep.getApplicationContext());
                    final SQLiteOpenHelper dbHelper = new DatabaseHelper(beep.appContext);

                    String uriStr = AppDbSetup.getConfigValue(beep.appContext, beep.appContext.getString(R.string.appCfg_heartAudioUriStr));

                    // A null or blank URI string skips playback entirely.
                    if (uriStr != null && uriStr.trim().length() != 0) {
                        String volstr = AppDbSetup.getConfigValue(beep.appContext, beep.appContext.getString(R.string.appCfg_heartAudioVolume));
                        int volume = Integer.parseInt(volstr);
                        dbHelper.close();
                        Uri uri = Uri.parse(uriStr);

                        // -1 marks that no volume has been saved yet, so the catch block restores
                        // only a volume that was really captured; e.g. if getStreamVolume returned
                        // 7 and prepare() then threw, the stream goes back to 7.
                        ServiceScanBeep.savedVolume = -1;
                        final AudioManager audioManager = (AudioManager) beep.appContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                        // The ringer mode is read again here, through the application context,
                        // before anything is played.
                        final int aRingerMode = audioManager.getRingerMode();
                        if (aRingerMode == AudioManager.RINGER_MODE_SILENT) {
                            ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                        } else if (aRingerMode == AudioManager.RINGER_MODE_VIBRATE) {
                            final Vibrator vibrator = (Vibrator) beep.appContext.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator == null) {
                                ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                            } else {
                                if (vibrator.hasVibrator()) {
                                    try {
                                        vibrator.vibrate(350);
                                    } catch (Exception exc) {
                                        // do nothing.
                                    }
                                }
                                ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                            }
                        } else {
                            try {
                                // remember the current music volume so it can be restored later
                                ServiceScanBeep.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                // The configured volume is applied to the music stream as-is;
                                // FLAG_REMOVE_SOUND_AND_VIBRATE keeps the volume change itself
                                // silent.
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                beep.mediaPlayer.setDataSource(beep.getApplicationContext(), uri);
                                // The completion listener is attached before prepare() and
                                // start(), so it is in place when playback finishes.
                                beep.mediaPlayer.setOnCompletionListener(new BeepCompletionListener(3, beep));
                                beep.mediaPlayer.prepare();
                                beep.mediaPlayer.start();
                            } catch (Exception exc) {
                                final int restoreVolume = ServiceScanBeep.savedVolume;
                                if (restoreVolume != -1) {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, restoreVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                }

                                // After a failure the player is released and nulled, so the next
                                // beep builds a new one through the lazy creation above.
                                beep.mediaPlayer.release();
                                beep.mediaPlayer = null;
                                ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());

                                exc.printStackTrace();
                            }
                        }
                    } else {
                        // no heartbeat sound is set: nothing plays
                        ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
                    }
                }
            }
            break;
        case     27:
            {
                CancelableDialog dialog = (CancelableDialog) target;
                // The dialog is cancelled only while showing; any exception from cancel() is
                // ignored so this case never throws.
                if (dialog.isShowing()) {
                    try {
                        dialog.cancel();
                    } catch (Exception exc) {
                    }
                }
            }
            break;
        case     15:
            {
                final PhoneContactsListAct_v2 contactsAct = (PhoneContactsListAct_v2) target;
                // The launching intent is copied, so its extras and target class carry over;
                // setFlags replaces its flags with FORWARD_RESULT alone.
                final Activity activity = contactsAct.activity;
                // The new instance keeps "ct" and "svi" and answers the caller in its place.
                activity.startActivity(new Intent(activity.getIntent()).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            break;
        case     17:  /** restart the purchase screen */
            {
                final PurchaseProdAct purchaseAct = ((PurchaseButtonListener) target).activity;
                purchaseAct.setResult(Activity.RESULT_OK);
                purchaseAct.finish();
                // The relaunch carries extra "rst" set to 1 and FLAG_ACTIVITY_NEW_TASK;
                // overridePendingTransition(0, 0) then makes the switch run without any animation.
                purchaseAct.startActivity((new Intent(purchaseAct, purchaseAct.getClass())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("rst", 1));
                purchaseAct.overridePendingTransition(0,0);
            }
            break;
        case     12:  /** deliver the pending LiveData value */
            {
                Object newestValue;
                // The pending value is taken and reset to NOT_SET under mDataLock, and setValue
                // runs after the lock is released, so only the newest pending value is delivered
                // and the lock is never held while observers run.
                synchronized (((LiveData) target).mDataLock) {
                    newestValue = ((LiveData) target).mPendingData;
                    ((LiveData) target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) target).setValue(newestValue);
            }
            break;
        case     13:
            {
                final LocTrackerAct activity = (LocTrackerAct) ((LocationHolder) target).owner;
                // Nothing is redrawn until orientation is set; a NaN bearing is replaced by 0 so
                // redrawRadar always receives a number.
                if (activity.orientation != null) {
                    if (Float.isNaN(LocationState.bearing)) {
                        activity.redrawRadar(0f);
                    } else {
                        activity.redrawRadar(LocationState.bearing);
                    }
                }
            }
            break;
        case     19:
            {
                ScanListAct act = ((ClickHandler3) target).activity;
                // The peer is looked up by the MAC and password resource strings; if none matches,
                // nothing happens. Cases 19 and 20 differ only in the value written to the flag
                // and sent as "ir": 1 here, -1 there.
                ContentValues peer = PeerDao.findPeer(act.self, act.self.getString(R.string.test_peer1_mac), act.self.getString(R.string.test_peer1_pass));
                if (peer != null) {
                    PeerDao.updatePeerFlag(act.self, peer.getAsLong("_id"), act.dbHelper, 1);
                    Intent intent = new Intent(act.self, P2PMatchAlertAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The same name resource is sent under both "di" and "pn".
                    intent.putExtra("di", act.self.getString(R.string.test_peer1_name));
                    intent.putExtra("pn", act.self.getString(R.string.test_peer1_name));
                    intent.putExtra("ir", 1);
                    act.self.startActivity(intent);
                }
            }
            break;
        case     20:
            {
                ScanListAct act = ((ClickHandler3) target).activity;
                ContentValues peer = PeerDao.findPeer(act.self, act.self.getString(R.string.test_peer1_mac), act.self.getString(R.string.test_peer1_pass));
                if (peer != null) {
                    // -1 is written here and sent as "ir" below, mirroring the 1 used in case 19.
                    PeerDao.updatePeerFlag(act.self, peer.getAsLong("_id"), act.dbHelper, -1);

                    Intent intent = new Intent(act.self, P2PMatchAlertAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("di", act.self.getString(R.string.test_peer1_name));
                    intent.putExtra("pn", act.self.getString(R.string.test_peer1_name));
                    intent.putExtra("ir", -1);
                    act.self.startActivity(intent);
                }
            }
            break;
        // Performs a click on the end icon, then jumpDrawablesToCurrentState() snaps its drawables
        // to their final state so no pressed-state animation is left playing.
        case     25:
          ((TextInputLayout)target).endLayout.endIconView.performClick();
          ((TextInputLayout)target).endLayout.endIconView.jumpDrawablesToCurrentState();
          break;
        case     10:
          ((FragmentManager) target).execPendingActions(true);
          break;
        case     14: /** map color choice dialog */
            {
                final MapOsmSetLocAct_rdr map_act = ((ActivityHolder) target).owner.context;
                // One dispatcher, built around this task, is shared by all five color buttons.
                final MessageDispatcher messageDispatcher = new MessageDispatcher(2, this);
                final Dialog dlg = new Dialog(map_act, R.style.notitle_noframe_dialog_style);

                dlg.setContentView(R.layout.map_colors_dlg);
                dlg.setCancelable(true);
                final Window window = dlg.getWindow();
                // Gravity is set on the window attributes and written back, which centers the
                // dialog on screen.
                final WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);

                final int[] colorButtonIds = {R.id.set_bright_btn, R.id.d1_btn, R.id.d2_btn, R.id.n1_btn, R.id.n2_btn};
                // The bound 5 matches the length of colorButtonIds; each listener receives the
                // dialog and the shared dispatcher.
                for (int i = 0; i < 5; i++) {
                    dlg.findViewById(colorButtonIds[i]).setOnClickListener(new ColorButtonListener(0, dlg, messageDispatcher));
                }

                // The dialog closes on back or on an outside touch, and either way the dismiss
                // listener fires.
                dlg.setCanceledOnTouchOutside(true);
                final ColorDialogDismissListener colorDialogDismissListener = new ColorDialogDismissListener();
                dlg.setOnDismissListener(colorDialogDismissListener);
                dlg.show();
            }
            break;
        // GONE rather than INVISIBLE makes the indicator also give up its layout space.
        case     16: /** hide the progress indicator */
          ((ProgressHolder) target).dialog.activity.findViewById(R.id.running_circle_progress_rl).setVisibility(View.GONE);
          break;
        // Dismisses the popup of the EditPeerAct held as the runner's second value.
        case      7:
          ((EditPeerAct)((TaskRunner) target).second).popupWindow.dismiss();
          break;
        case      6:
            {
                final ScrollableListView listView = ((ScrollableListView) target);
                // pendingView is cleared first so that drawableStateChanged() recomputes the
                // list's drawable state without it.
                listView.pendingView = null;
                listView.drawableStateChanged();
            }
            break;
        case      8:  /** fade the animated value back to 0 */
            {
                final AnimatorHolder animatorHolder = (AnimatorHolder)target;
                final ValueAnimator animator1 = animatorHolder.animator;
                final int state = animatorHolder.state;
                // State 1 has a running animation that is cancelled first; state 2 fades directly;
                // any other state leaves the switch with nothing done. Either way the state
                // becomes 3 before the new animation starts.
                if (state == 1) {
                    animator1.cancel();
                } else if (state != 2) {
                    break;
                }
                animatorHolder.state = 3;
                // The fade starts from the current animated value, e.g. 0.8 going to 0 over 500
                // ms, so there is no jump; getAnimatedValue() must be a Float for the cast.
                animator1.setFloatValues((Float)animator1.getAnimatedValue(), 0f);
                animator1.setDuration(500L);
                animator1.start();
            }
            break;
        case      9:
            {
                final ItemHolder viewHolder = ((ItemHolder)target);
                if (viewHolder.pending != null) {
                    viewHolder.getHolderView().getClass();
                }
            }
            break;
        case     24:
          ((StaggeredGridLayoutManager)target).checkForGaps();
          break;
        case     22: /** show the soft keyboard if it was requested */
            {
                final SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete)target;
                // The request flag is cleared only after showSoftInput is called, and only if one
                // was pending, so a later run without a new request does nothing.
                if (searchText.mHasPendingShowSoftInputRequest) {
                    final InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchText, 0);
                    searchText.mHasPendingShowSoftInputRequest = false;
                }
            }
            break;
        case     11:
            {
                final FragmentStateAdapter adapter = (FragmentStateAdapter) target;
                // The grace flag is cleared before gcFragments() runs, so that pass sees the grace
                // period as over.
                adapter.mIsInGracePeriod = false;
                adapter.gcFragments();
            }
            break;
        case     18: /** run the pending item animations: removals, moves, changes, then additions */
            {
                final RecyclerView recyclerView = (RecyclerView)target;
                // With no item animator, only the posted flag is reset below.
                final ItemAnimatorBase animatorBase = recyclerView.mItemAnimator;
                if (animatorBase != null) {
                    final ListItemAnimator itemAnimator = (ListItemAnimator) animatorBase;
                    final long duration = itemAnimator.removeDuration;
                    final ArrayList<AnimatedViewHolder> pendingRemovals = itemAnimator.pendingRemovals;
                    // Emptiness is sampled before any list is cleared; the later delay choices
                    // depend on these snapshots, not on the lists themselves.
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    final ArrayList<ChangeInfoHolder> pendingMoves = itemAnimator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    final ArrayList<ChangeViewHolder> pendingChanges = itemAnimator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    final ArrayList<AnimatedViewHolder> pendingAdditions = itemAnimator.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {

                        for (final AnimatedViewHolder holder : pendingRemovals) {
                            final View view = holder.itemView;
                            final ViewPropertyAnimator propertyAnimator = view.animate();
                            // Each removal is recorded in removeAnimations before its fade to
                            // alpha 0 starts; the listener receives the holder, animator and view.
                            itemAnimator.removeAnimations.add(holder);
                            final AnimationListener listener = new AnimationListener(itemAnimator, holder, propertyAnimator, view);
                            propertyAnimator.setDuration(duration)
                                            .alpha(0)
                                            .setListener(listener)
                                            .start();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            // Pending moves are copied into a new batch and the shared list is
                            // cleared, so items queued after this point form a separate batch.
                            final ArrayList<ChangeInfoHolder> copy = new ArrayList<>();
                            copy.addAll(pendingMoves);
                            itemAnimator.movesList.add(copy);
                            pendingMoves.clear();
                            final ChangeRunnable changer = new ChangeRunnable(itemAnimator, copy, 0);
                            // With removals under way, moves wait removeDuration so they begin
                            // after the fade; otherwise they start at once. copy.get(0) is safe
                            // because the batch is known to be non-empty.
                            if (!removalsEmpty) {
                                final View view = copy.get(0).holder.itemView;
                                view.postOnAnimationDelayed(changer, duration);
                            } else {
                                changer.run();
                            }
                        }
                        if (!changesEmpty) {
                            final ArrayList<ChangeViewHolder> copy = new ArrayList<>();
                            copy.addAll(pendingChanges);
                            itemAnimator.changesList.add(copy);
                            pendingChanges.clear();
                            // Changes follow the same timing rule as moves, posted on the first
                            // change's old holder view.
                            final IndexedTask changer = new IndexedTask(itemAnimator, copy, 3, false);
                            if (!removalsEmpty) {
                                final View view = copy.get(0).oldHolder.itemView;
                                view.postOnAnimationDelayed(changer, duration);
                            } else {
                                changer.run();
                            }
                        }
                        if (!additionsEmpty) {
                            final ArrayList<AnimatedViewHolder> copy = new ArrayList<>();
                            copy.addAll(pendingAdditions);
                            itemAnimator.additionsList.add(copy);
                            pendingAdditions.clear();
                            final ChangeRunnable changer = new ChangeRunnable(itemAnimator, copy, 1);
                            // Additions start at once only when nothing else is pending.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                changer.run();
                            } else {
                                final long removeDelay = removalsEmpty ? 0L : duration;
                                // E.g. removeDuration 120, moveDuration 250 and changeDuration 200
                                // with every kind pending: moves and changes start at 120 ms and
                                // additions at max(250, 200) + 120 = 370 ms; with only removals
                                // and additions the delay is 0 + 120 = 120 ms.
                                final long delay = Math.max(!movesEmpty ? itemAnimator.moveDuration : 0L, !changesEmpty ? itemAnimator.changeDuration : 0L) + removeDelay;
                                final View view = copy.get(0).itemView;
                                view.postOnAnimationDelayed(changer, delay);
                            }
                        }
                    }
                }
                // Reset whether or not an animator exists, so RecyclerView can post this runner
                // again on a later update.
                recyclerView.mPostedAnimatorRunner = false;
            }
            break;
        case      2: /** continue settling the bottom sheet */
            {
                final BottomSheetSettler bottomSheetSettler = (BottomSheetSettler)target;
                final DragHelper viewDragHelper;
                // pending is cleared before the decision below, so it is false whether settling
                // continues or ends here.
                bottomSheetSettler.pending = false;
                final BottomSheetBehavior behavior = (BottomSheetBehavior)bottomSheetSettler.sheet;
                viewDragHelper = behavior.viewDragHelper;
                // While the drag helper still has movement left, settle() is called again with the
                // same target; once it is done, a sheet still in STATE_SETTLING is moved to the
                // target state.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    bottomSheetSettler.settle(bottomSheetSettler.targetState);
                } else {
                    if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        behavior.setStateInternal(bottomSheetSettler.targetState);
                    }
                }
            }
            break;
        case     26: /** show the toolbar's overflow menu */
            {
                final ActionMenuView mMenuView = ((Toolbar)target).mMenuView;
                // The menu view and its presenter are each null-checked; if either is absent,
                // nothing happens.
                if (mMenuView != null) {
                    final ActionMenuPresenter ap = mMenuView.mPresenter;
                    if (ap != null) {
                        ap.showOverflowMenu();
                    }
                }
            }
            break;
        case      3:
            {
                final AdLoader loader = (AdLoader)target;
                final boolean ready;
                // isReady() is checked and loading set together under the loader's lock, so no
                // other thread holding that lock sees one without the other.
                synchronized (loader) {
                    ready = loader.isReady();
                    if (ready) {
                        synchronized (loader) {
                            loader.loading = true;
                        }
                    }
                }
                if (ready) {
                    final CacheEntry2 cached = loader.cache.get();
                    loader.clock.getClass();
                    final long now = java.lang.System.currentTimeMillis();

                    final Date nowDate = new Date(now);
                    // If now is before cached.expiry, reload() is called; otherwise both outputs
                    // are fetched, combined through ResultCallback on the loader's executor, and
                    // the combined output gets a FailureCallback once it completes.
                    if (nowDate.before(cached.expiry)) {
                        loader.reload();
                    } else {
                        final TaskSource taskSource = (TaskSource) loader.taskSource;
                        final Output first = taskSource.fetchFirst();
                        final Output second = taskSource.fetchSecond();

                        final Output combined = CipherUtil.allOf(new Output[] {first, second}).then(loader.executor, new ResultCallback(loader, first, second, 0));

                        CipherUtil.allOf(new Output[] {combined}).onComplete(loader.executor, new FailureCallback(4, loader, combined));
                    }
                }
            }
            break;
        case      4:
            {
                final ViewTransitionHolder viewTransitionHolder = (ViewTransitionHolder)target;
                // The view transition is ended before the callback runs, so the callback sees the
                // view already out of transition.
                viewTransitionHolder.view.endViewTransition(viewTransitionHolder.transition);
                viewTransitionHolder.callback.onFinished();
            }
            break;
        case     28:
          ((DragHelper)target).setDragState(0);
          break;
        case      5:
            {
                final DialogHolder dialogHolder = (DialogHolder)target;
                dialogHolder.listener.onDismiss(dialogHolder.dialog);
            }
            break;
        // Every kind outside 0 to 28 lands here, so such tasks must carry a LazyHolder target.
        default:
          ((LazyHolder)target).load();
          break;
        }
  }


}
