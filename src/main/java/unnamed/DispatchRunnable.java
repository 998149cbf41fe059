/*
 * Runs one of many unrelated callbacks, selected by an integer kind fixed at construction, with
 * two object slots (first, second) holding the operands that each branch casts back to its own
 * types. run switches on kind to do things such as delivering a finished future to a callback or
 * sink, opening an overflow menu popup, animating item changes, filling edit forms, building a
 * device-selection popup, draining a serial executor queue, finishing a sign-in handshake, running
 * scripts in a web view, and reporting media track metadata. The longer bodies for kinds 21, 26
 * and 10 sit in private helpers. Each kind must be built with operands of the types its branch
 * casts to, or run throws ClassCastException. first is mutable because the executor worker stores
 * the task it is currently running there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

public final class DispatchRunnable implements Runnable {
	/**
	 * Selects the branch in run and toString; kinds 0 to 28 have their own cases, and any other
	 * value falls to the cache-event default.
	 */
	public final int kind;
	/**
	 * Not final: drainQueue overwrites it with each task it polls and clears it afterwards, so
	 * toString can report the running task.
	 */
	public Object first;
	public final Object second;

	/**
	 * Builds kind 12, the settle loop; the flag argument is not stored.
	 */
	public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
		kind = 12;
		this.second = behavior;
		this.first = view;
	}

	/**
	 * Builds a content record from the task's settings, scans the view into it, and queues it.
	 * Nothing is queued when both counts are zero, or when only primaryCount is nonzero and
	 * contentCount is zero. With secondaryCount nonzero it is always added. With secondaryCount
	 * zero but content present, it is added only if no equal record is already queued. Example:
	 * primary 3, secondary 0, contentCount 0 gives no queue entry.
	 */
	private final void fetchContentOnUiThread() {
		ContentFetchTask task = (ContentFetchTask) this.second;
		View view = (View) this.first;
		// Dereferences task so that a null task throws NullPointerException inside the try, where
		// it is logged like any other failure.
		task.getClass();
		try {
			FetchedContent content = new FetchedContent(task.firstSetting, task.secondSetting, task.thirdSetting,
					task.fourthSetting, task.fifthSetting, task.sixthSetting, task.seventhSetting, task.eighthSetting);
			ContextHolder holder = AdServices.instance.contextHolder;
			Object lock;
			lock = holder.lock;
			Context context;
			// The provider is read under the holder's lock. A missing provider leaves context
			// null, which skips the tag check and goes straight to scanning.
			synchronized (lock) {
				ContextProvider provider = (ContextProvider) holder.provider;
				if (provider != null) {
					context = provider.context;
				} else {
					context = null;
				}
			}
			if (context != null) {
				String skipTag = task.skipTag;
				if (!TextUtils.isEmpty(skipTag)) {
					Resources resources = context.getResources();
					Flag flag = Flags.contentTagIdName;
					// The tag key is a resource id looked up at runtime by the name stored in the
					// flag registry, within the app's own package.
					String tag = (String) view.getTag(resources.getIdentifier(
							(String) FlagRegistry.instance.values.get(flag), "id", context.getPackageName()));
					// Views already tagged with the skip tag are not scanned again
					if (tag != null && tag.equals(skipTag)) {
						return;
					}
				}
			}
			// scanView fills content as a side effect and returns the counts that decide below
			// whether the record is queued.
			ViewCounts counts = task.scanView(view, content);
			// content is completed before it is compared against or added to the queue.
			content.complete();
			if (counts.primaryCount != 0 || counts.secondaryCount != 0) {
				int secondary = counts.secondaryCount;
				if (secondary != 0 || content.contentCount != 0) {
					if (secondary == 0) {
						ContentQueue queue = task.contentQueue;
						Object queueLock;
						queueLock = queue.lock;
						synchronized (queueLock) {
							// Contains relies on FetchedContent equality and runs under the
							// queue's lock so the check sees a consistent list.
							if (((LinkedList) queue.items).contains(content)) {
								return;
							}
						}
					}
					task.contentQueue.add(content);
					return;
				}
			}
			return;
		} catch (Exception e) {
			Logger2.logWarning("Exception in fetchContentOnUIThread", e);
			AdServices.instance.errorReporter.reportException("ContentFetchTask.fetchContent", e);
			return;
		}
	}

	/**
	 * Kind 26: encodes the bitmap as PNG and stores it as the image of the shared report. The
	 * image message gets the data, the mime type "image/png" and type 2 before it is built.
	 */
	private final void storeBitmap() {
		ScreenshotStore store = (ScreenshotStore) this.first;
		Bitmap bitmap = (Bitmap) this.second;
		store.getClass();
		ByteDataLiteral empty = ByteData.EMPTY;
		ByteDataOutput output = new ByteDataOutput();
		// PNG is lossless, so the quality argument 0 has no effect; compressing happens before
		// taking the lock, which keeps the lock held only for the builder writes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
		// The report builder is mutated only while holding store.lock. Each write to a builder's
		// instance follows an ensureMutable call.
		synchronized (store.lock) {
			MessageBuilder report = store.reportBuilder;
			MessageBuilder image = ImageMessage.newBuilder();
			ByteData data = output.toByteData();
			image.ensureMutable();
			((ImageMessage) image.instance).setData(data);
			image.ensureMutable();
			((ImageMessage) image.instance).setMimeType("image/png");
			image.ensureMutable();
			((ImageMessage) image.instance).setType(2);
			ImageMessage message = (ImageMessage) image.build();
			report.ensureMutable();
			((ReportMessage) report.instance).setImage(message);
			return;
		}
	}

	/**
	 * Runs the queued tasks one after another until the queue is empty, restoring the
	 * thread's interrupt flag afterwards if a task cleared it.
	 */
	public void drainQueue() {
		// started marks that this call has claimed the executor; the claim is made once, on the
		// first locked pass.
		boolean started = false;
		boolean interrupted = false;
		try {
			while (true) {
				ArrayDeque queue = ((SerialExecutor) this.second).queue;
				synchronized (queue) {
					if (!started) {
						SerialExecutor executor = (SerialExecutor) this.second;
						// State 4 is RUNNING in toString, so another worker already owns the queue
						// and this call leaves.
						if (executor.state == 4) {
							return;
						}
						// Bumping generation on each claim lets other code holding the executor
						// tell one run of workers from the next.
						executor.generation += 1L;
						executor.state = 4;
						started = true;
					}
					// The poll and the switch back to state 1 (IDLE) happen in the same locked
					// block, so a task added concurrently is either polled here or sees the
					// executor idle.
					if ((this.first = (Runnable) ((SerialExecutor) this.second).queue.poll()) == null) {
						((SerialExecutor) this.second).state = 1;
						return;
					}
				}
				// Clears the interrupt flag before each task so an interrupt set by one task does
				// not reach the next; any interrupt seen is remembered and restored in the outer
				// finally.
				interrupted |= Thread.interrupted();
				try {
					((Runnable) this.first).run();
				} catch (RuntimeException e) {
					// A RuntimeException from a task is logged and the loop goes on to the next
					// task; an Error escapes to run, which resets the state.
					SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.first, e);
				} finally {
					this.first = null;
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public final void run() {
		// index is the loop counter shared by cases 3, 6 and 27, and failure is used only by case
		// 0.
		int kind = this.kind;
		int index = 0;
		Throwable failure = null;
		switch (kind) {
			case 0:
				{
					ResultCallback callback = (ResultCallback) this.second;
					Future future = (ObservableFuture) this.first;
					// Fast path: a trusted future already holding a Failure hands its exception to
					// the callback without calling get.
					if (future instanceof AbstractResultFuture) {
						AbstractResultFuture resultFuture = (AbstractResultFuture) future;
						if (resultFuture instanceof TrustedResultFuture) {
							Object value = resultFuture.value;
							if (value instanceof Failure) {
								failure = ((Failure) value).exception;
							}
						}
						if (failure != null) {
							callback.onFailure(failure);
							return;
						}
					}
					Object result;
					try {
						// A future that is not done makes this throw IllegalStateException, which
						// the Throwable catch below turns into onFailure.
						if (!future.isDone()) {
							throw new IllegalStateException(CipherUtil.format("Future was expected to be done: %s", future));
						}
						boolean interrupted = false;
						try {
							// Waits uninterruptibly: each InterruptedException is swallowed and
							// get is retried, and the flag is set again once a result arrives.
							while (true) {
								try {
									result = future.get();
									break;
								} catch (InterruptedException e) {
									interrupted = true;
								}
							}
						} finally {
							if (interrupted) {
								Thread.currentThread().interrupt();
							}
						}
					} catch (ExecutionException e) {
						callback.onFailure(e.getCause());
						return;
					} catch (Throwable e) {
						callback.onFailure(e);
						return;
					}
					// onSuccess runs outside the try, so an exception thrown by the callback
					// itself is not reported back through onFailure.
					callback.onSuccess(result);
					return;
				}
			case 1:
				{
					OverflowPopup popup = (OverflowPopup) this.first;
					OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.second;
					MenuModel menu = presenter.menu;
					// Before the popup opens, the toolbar's menu providers are refreshed, unless
					// the toolbar's own overflow popup is already showing.
					if (menu != null) {
						MenuCallbackRelay callback = menu.callback;
						if (callback != null) {
							MenuItemClickRelay relay = ((ActionMenuView) callback.menuView).mOnMenuItemClickListener;
							if (relay != null) {
								Toolbar toolbar = (Toolbar) relay.toolbar;
								OverflowMenuPresenter toolbarPresenter = toolbar.mMenuView.mPresenter;
								MenuPopup toolbarPopup;
								if (toolbarPresenter == null || (toolbarPopup = toolbarPresenter.overflowPopup) == null
										|| !toolbarPopup.isShowing()) {
									for (MenuProviderHolder holder : toolbar.mMenuHostHelper.mMenuProviders) {
										holder.provider.refreshMenu();
									}
								}
							}
						}
					}
					View menuView = presenter.menuView;
					// The popup is shown only while the menu view is attached to a window; a popup
					// without an anchor view is not shown or recorded.
					if (menuView != null && menuView.getWindowToken() != null) {
						if (!popup.isShowing()) {
							if (popup.anchorView != null) {
								popup.show(0, 0, false, false);
								presenter.overflowPopup = popup;
							}
						} else {
							presenter.overflowPopup = popup;
						}
					}
					// Cleared on every path so a later open request can post a new runnable.
					presenter.pendingOpenRunnable = null;
					return;
				}
			case 2:
				((BundleRelay) this.second).receiver.onBundle((Bundle) this.first);
				return;
			case 3:
				{
					ChangeAnimator animator = (ChangeAnimator) this.second;
					ArrayList changes = (ArrayList) this.first;
					int size = changes.size();
					// For each change the old view slides by (toX - fromX, toY - fromY) while
					// fading to 0, and the new view slides back to translation 0 while fading to
					// 1. Example: fromX 10 and toX 40 move the old view by +30 px.
					while (index < size) {
						Object item = changes.get(index);
						index++;
						ChangeInfo change = (ChangeInfo) item;
						ArrayList running = animator.changeAnimations;
						long duration = animator.changeDuration;
						ViewHolderItem oldHolder = change.oldHolder;
						View view;
						if (oldHolder == null) {
							view = null;
						} else {
							view = oldHolder.itemView;
						}
						ViewHolderItem newHolder = change.newHolder;
						View newView;
						if (newHolder != null) {
							newView = newHolder.itemView;
						} else {
							newView = null;
						}
						if (view != null) {
							ViewPropertyAnimator oldAnimation = view.animate().setDuration(duration);
							// Each holder is added to changeAnimations before its animation
							// starts, so the listener can find it when the animation ends.
							running.add(change.oldHolder);
							oldAnimation.translationX(change.toX - change.fromX);
							oldAnimation.translationY(change.toY - change.fromY);
							// The final listener argument is 0 for the old view and 1 for the new
							// view.
							oldAnimation.alpha(0.0F)
									.setListener(new ChangeAnimationListener(animator, change, oldAnimation, view, 0)).start();
						}
						if (newView != null) {
							ViewPropertyAnimator newAnimation = newView.animate();
							running.add(change.newHolder);
							newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
									.setListener(new ChangeAnimationListener(animator, change, newAnimation, newView, 1)).start();
						}
					}
					// The batch is emptied and dropped from changesList once all its animations
					// are started, so it cannot be started again.
					changes.clear();
					animator.changesList.remove(changes);
					return;
				}
			case 4:
				{
					ArrayList operations = (ArrayList) this.first;
					EffectOperation operation = (EffectOperation) this.second;
					// The final state is applied only while the operation is still listed, and
					// removing it means a second run does nothing.
					if (operations.contains(operation)) {
						operations.remove(operation);
						CommonUtils.applyState(operation.fragment.mView, operation.finalState);
					}
					return;
				}
			case 5:
				{
					Activity activity = (EditPOIAct) this.second;
					((EditText) activity.findViewById(R.id.gps_lat_et))
							.setText(String.format("%.6f", Double.valueOf(EditPOIAct.lastLocation.getLatitude())));
					((EditText) activity.findViewById(R.id.gps_lon_et))
							.setText(String.format("%.6f", Double.valueOf(EditPOIAct.lastLocation.getLongitude())));
					TextView nameView = (EditText) activity.findViewById(R.id.name_et);
					Intent intent = (Intent) this.first;
					// Name and description come from the intent extras "lnm" and "lds".
					nameView.setText(intent.getStringExtra("lnm"));
					((EditText) activity.findViewById(R.id.descr_et)).setText(intent.getStringExtra("lds"));
					return;
				}
			case 6:
				{
					// The open popup is dismissed while the progress
					// bar shows.
					if (((View) this.first).findViewById(R.id.progress_sb).getVisibility() == View.VISIBLE) {
						((EditPeerAct) this.second).popupWindow.dismiss();
					}
					boolean shown;
					// The static dialog view is read under the CipherUtil class lock; a shown
					// visibility marker means the device dialog is already open, so no second one
					// is built.
					synchronized (CipherUtil.class) {
						View dialogView = CipherUtil.dialogView;
						if (dialogView != null) {
							shown = dialogView.findViewById(R.id.sel_dev_visibility_marker).isShown();
						} else {
							shown = false;
						}
					}
					// The dialog is built only when none is shown and the activity is not
					// finishing.
					if (!shown && !((EditPeerAct) this.second).isFinishing()) {
						EditPeerAct editPeerAct = (EditPeerAct) this.second;
						EditPeerAct activity = editPeerAct.activity;
						View anchor = editPeerAct.findViewById(R.id.scan_btn);
						EditPeerAct owner = (EditPeerAct) this.second;
						ArrayList peers = owner.peers;
						PeerClickListener2 listener = owner.scanClickListener;
						DialogHolder dialog = new DialogHolder(4);
						dialog.inflate(activity, R.layout.sel_dev_dlg);
						// The new dialog's view and popup replace the static ones, which the next
						// visibility check reads.
						CipherUtil.dialogView = dialog.view;
						CipherUtil.dialogPopup = dialog.popup;
						dialog.setTitle(activity.getString(R.string.text_SelectDevice));
						((LinearLayout) CipherUtil.dialogView.findViewById(R.id.dlg_scroll_ll)).removeAllViews();
						TableLayout.LayoutParams params = new TableLayout.LayoutParams();
						params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.appointment_btn_margin);
						params.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.appointment_btn_margin);
						params.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin);
						params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin);
						params.height = TableLayout.LayoutParams.WRAP_CONTENT;
						// An empty peer list gives a single button with the no-devices text and no
						// click listener.
						if (peers.size() == 0) {
							Button button = new Button(activity);
							button.setTextAppearance(R.style.dataForm_labelStyle);
							button.setTextColor(ThemeUtils.resolveThemeColor(activity, R.attr.textColor_r8));
							button.setBackgroundColor(1122867);
							button.setEllipsize(TextUtils.TruncateAt.END);
							button.setSingleLine();
							button.setText(activity.getString(R.string.text_NoDevices));
							((LinearLayout) CipherUtil.dialogView.findViewById(R.id.dlg_scroll_ll)).addView(button, params);
						} else {
							int size = peers.size();
							while (index < size) {
								Object item = peers.get(index);
								index++;
								String peer = (String) item;
								Button button = new Button(activity);
								button.setTextAppearance(R.style.dataForm_labelStyle);
								button.setTextColor(ThemeUtils.resolveThemeColor(activity, R.attr.textWhiteColor));
								button.setBackgroundResource(ThemeUtils.resolveThemeResourceId(activity, R.attr.todoRowBackground));
								button.setEllipsize(TextUtils.TruncateAt.END);
								button.setSingleLine();
								button.setText(peer);
								// Every peer button wraps the same scan click listener.
								button.setOnClickListener(new ClickHandler(4, listener));
								((LinearLayout) CipherUtil.dialogView.findViewById(R.id.dlg_scroll_ll)).addView(button, params);
							}
						}
						dialog.show(activity, anchor, ThemeUtils.getThemeIndex(activity));
					}
					return;
				}
			case 7:
				((ResultSink) this.first).deliver((ResultEvent) this.second);
				return;
			case 8:
				{
					GpsLocationListener listener = (GpsLocationListener) this.second;
					Location location = (Location) this.first;
					// (-1, -1) and (0, 0) mark an unknown position
					if ((location.getLatitude() != -1.0 || location.getLongitude() != -1.0)
							&& (location.getLatitude() != 0.0 || location.getLongitude() != 0.0)) {
						if (location.hasBearing()) {
							location.getBearing();
						}
						MapOsmSetLocAct_rdr activity = (MapOsmSetLocAct_rdr) listener.activity;
						activity.setLocation(location);
					}
					return;
				}
			case 9:
				((ValueConsumer) this.first).accept(this.second);
				return;
			case 10:
				try {
					// An Error from draining resets the executor to state 1 (IDLE) under the queue
					// lock before it is rethrown, so a later submission can start a new worker.
					drainQueue();
					return;
				} catch (Error e) {
					synchronized (((SerialExecutor) this.second).queue) {
						((SerialExecutor) this.second).state = 1;
					}
					throw e;
				}
			case 11:
				{
					ArrayList pending = ((EffectsController) this.second).pendingOperations;
					EffectOperation operation = (EffectOperation) this.first;
					// Unlike case 4, the operation stays in pendingOperations after its state is
					// applied.
					if (pending.contains(operation)) {
						int finalState = operation.finalState;
						CommonUtils.applyState(operation.fragment.mView, finalState);
					}
					return;
				}
			case 12:
				{
					// Keeps posting itself while the drag helper is still settling
					SettlingDragHelper helper = ((SwipeDismissBehavior) this.second).viewDragHelper;
					// continueSettling returns true while the view is still moving; reposting on
					// the next animation frame repeats this until settling ends or the helper is
					// gone.
					if (helper != null && helper.continueSettling()) {
						((View) this.first).postOnAnimation(this);
					}
					return;
				}
			case 13:
				{
					Future future = (PendingResult) this.first;
					boolean cancelled = future.isCancelled();
					ResultSink sink = (ResultSink) this.second;
					// A cancelled future goes to onCancelled; otherwise the result is fetched,
					// retrying get after each interrupt and restoring the flag afterwards.
					if (!cancelled) {
						Object result;
						try {
							boolean interrupted = false;
							try {
								while (true) {
									try {
										result = future.get();
										break;
									} catch (InterruptedException e) {
										interrupted = true;
									}
								}
							} finally {
								if (interrupted) {
									Thread.currentThread().interrupt();
								}
							}
						} catch (ExecutionException e) {
							Throwable cause = e.getCause();
							// Dereferences the cause so a null cause throws here instead of being
							// wrapped into a FailureResult.
							cause.getClass();
							sink.complete(new FailureResult(cause));
							return;
						}
						sink.complete(result);
						return;
					}
					sink.onCancelled(null);
					return;
				}
			case 14:
				{
					Activity activity = (Activity) this.first;
					// RESULT_OK is set before finish, so the caller receives it.
					activity.setResult(Activity.RESULT_OK);
					// The activity finishes and then starts the intent, with a fade transition
					// between the two.
					activity.finish();
					activity.startActivity((Intent) this.second);
					activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					return;
				}
			case 15:
				{
					SignInHandler handler = (SignInHandler) this.second;
					SignInResponse response = (SignInResponse) this.first;
					ConnectionStatus status = response.connectionResult;
					// Error code 0 means success. A failed sign-in is reported as it is, and a
					// successful one still needs a successful account response before the accessor
					// is handed over.
					if (status.errorCode == 0) {
						AccountResponse accountResponse = response.accountResponse;
						Checks.checkNotNull(accountResponse);
						ConnectionStatus accountStatus = accountResponse.connectionResult;
						if (accountStatus.errorCode != 0) {
							String description = String.valueOf(accountStatus);
							Exception trace = new Exception();
							Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
									trace);
							handler.callbacks.onConnectionFailed(accountStatus);
							// Every path through this case disconnects the sign-in client: here on
							// account failure, and at the end otherwise.
							handler.signInClient.disconnect();
							return;
						}
						ClientCallbacks callbacks = handler.callbacks;
						IBinder binder = accountResponse.accountAccessorBinder;
						AccountAccessor accessor;
						if (binder == null) {
							accessor = null;
						} else {
							// A binder from the same process gives its local interface; otherwise
							// calls go through a proxy for the same descriptor.
							IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
							if (local instanceof AccountAccessor) {
								accessor = (AccountAccessor) local;
							} else {
								accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
							}
						}
						Set scopes = handler.scopes;
						callbacks.getClass();
						// Accessor and scopes are both needed. They are stored on the callbacks,
						// and the remote service is requested at once only if the client is
						// already connected; otherwise a failure status is reported.
						if (accessor != null && scopes != null) {
							callbacks.accountAccessor = accessor;
							callbacks.scopes = scopes;
							if (callbacks.connected) {
								((RemoteClient) callbacks.client).getRemoteService(accessor, scopes);
							}
						} else {
							Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
							callbacks.onConnectionFailed(new ConnectionStatus(4, null, null));
						}
					} else {
						handler.callbacks.onConnectionFailed(status);
					}
					handler.signInClient.disconnect();
					return;
				}
			case 16:
				{
					ServiceHolder holder = (ServiceHolder) this.first;
					EventPayload payload = (EventPayload) this.second;
					AdEngine engine = (AdEngine) holder.service;
					engine.getClass();
					QueuedEvent event = new QueuedEvent(4, payload);
					EventQueue queue = engine.core.eventQueue;
					// The event is posted with code 25 and the queue is flushed right away.
					queue.post(25, event);
					queue.flush();
					return;
				}
			case 17:
				{
					ServiceHolder holder = (ServiceHolder) this.first;
					EventSource source = (EventSource) this.second;
					// Taking and releasing the source's monitor makes writes another thread made
					// while holding that lock visible before the event is built.
					synchronized (source) {}
					EventDispatcher dispatcher = ((AdEngine) holder.service).core.eventDispatcher;
					EventRecord record = dispatcher.createEvent((ClientInfo) dispatcher.config.clientInfo);
					dispatcher.dispatch(record, 1020, new EventTask(record, source));
					return;
				}
			case 18:
				{
					((ServiceComponent) this.first).ensureInitialized();
					// While shouldDefer is true this runnable reposts itself to the component's
					// scheduler and tries again later.
					if (ThreadChecks.shouldDefer()) {
						((ServiceComponent) this.first).getScheduler().post(this);
					} else {
						// A zero scheduledAt means nothing is pending. Clearing it before execute
						// means a second run of the same runnable does nothing.
						boolean scheduled = ((DelayedTask) this.second).scheduledAt != 0L;
						((DelayedTask) this.second).scheduledAt = 0L;
						if (scheduled) {
							((DelayedTask) this.second).execute();
						}
					}
					return;
				}
			case 19:
				{
					LinkRequest request = (LinkRequest) this.first;
					Executor executor = (AdExecutor) this.second;
					AdServices services = AdServices.instance;
					LinkOpener opener = services.linkOpener;
					Context context = request.context;
					// When the opener reports the link unavailable it is launched directly;
					// otherwise a LinkTask carries it out on the given executor.
					if (!opener.isAvailable(context, request.linkData, request.extraData)) {
						services.linkOpener.launch(context, request.linkData, request.extraData);
					} else {
						executor.execute(new LinkTask(request, 3));
					}
					return;
				}
			case 20:
				((TaggingJsInterface) ((JsBridgeHost) this.first).jsInterface).webView.evaluateJavascript((String) this.second, null);
				return;
			case 21:
				fetchContentOnUiThread();
				return;
			case 22:
				// Passes the task's cancellation on to the future, interrupting it if it is
				// running.
				if (((CancellableTask) this.first).isCancelled()) {
					((Future) this.second).cancel(true);
				}
				return;
			case 23:
				{
					TaggingJsInterface jsInterface = (TaggingJsInterface) this.first;
					String url = (String) this.second;
					WebView webView = jsInterface.webView;
					Context context = jsInterface.context;
					Uri uri = Uri.parse(url);
					try {
						Flag flag = Flags.useClickSignals;
						// With the flag on, the click-signal helper is used when present, and
						// otherwise the signal appender.
						if ((Boolean) FlagRegistry.instance.values.get(flag)) {
							ClickSignals signals = jsInterface.clickSignals;
							if (signals != null) {
								uri = signals.addClickSignal(uri, context, webView, null);
							} else {
								uri = jsInterface.signalAppender.appendClickSignal(uri, context, webView, null);
							}
						} else {
							uri = jsInterface.signalAppender.appendClickSignal(uri, context, webView, null);
						}
					} catch (SignalException e) {
						Logger2.logError("Failed to append the click signal to URL: ", e);
						AdServices.instance.errorReporter.reportException("TaggingLibraryJsInterface.recordClick", e);
					}
					jsInterface.urlHandler.open(uri.toString(), null, null, null);
					return;
				}
			case 24:
				{
					WebView webView = (AdWebView) this.first;
					String script = (String) this.second;
					boolean evaluateSupported;
					// Checks once whether evaluateJavascript works, falling back to javascript: URLs
					synchronized (JsSupport.class) {
						// The probe runs once per process; its result is cached in a static field
						// under the class lock and reused by every later script.
						if (JsSupport.evaluateSupported == null) {
							try {
								webView.evaluateJavascript("(function(){})()", null);
								JsSupport.evaluateSupported = Boolean.TRUE;
							} catch (IllegalStateException e) {
								JsSupport.evaluateSupported = Boolean.FALSE;
							}
						}
						evaluateSupported = JsSupport.evaluateSupported;
					}
					if (evaluateSupported) {
						webView.evaluateJavascript(script, null);
					} else {
						webView.loadUrl("javascript:".concat(script));
					}
					return;
				}
			case 25:
				{
					((ScriptRunner) this.first).execute((String) this.second, null);
					return;
				}
			case 26:
				storeBitmap();
				return;
			case 27:
				{
					AdMediaPlayerView playerView = (AdMediaPlayerView) this.second;
					MediaPlayer mediaPlayer = (MediaPlayer) this.first;
					MediaEventSink eventSink = playerView.eventSink;
					Flag flag = Flags.reportMediaMetadata;
					report: {
						// Metadata is reported only when the flag is on and both the event sink
						// and the player exist; onPrepared below runs in every case.
						if ((Boolean) FlagRegistry.instance.values.get(flag) && eventSink != null && mediaPlayer != null) {
							MediaPlayer.TrackInfo[] trackInfo;
							try {
								trackInfo = mediaPlayer.getTrackInfo();
								if (trackInfo == null) {
									break report;
								}
							} catch (RuntimeException e) {
								AdServices.instance.errorReporter.reportException("AdMediaPlayerView.reportMetadata", e);
								break report;
							}
							HashMap map = new HashMap<>();
							for (; index < trackInfo.length; index++) {
								MediaPlayer.TrackInfo info = trackInfo[index];
								if (info != null) {
									int trackType = info.getTrackType();
									// Video tracks give frame rate, bit rate, resolution, mime and
									// codec; audio tracks give mime and codec; other track types
									// are ignored.
									if (trackType != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
										if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
											MediaFormat format = info.getFormat();
											if (format != null) {
												if (format.containsKey("mime")) {
													map.put("audioMime", format.getString("mime"));
												}
												// The codecs-string key is read only on API level R
												// (30) or later.
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
													map.put("audioCodec", format.getString("codecs-string"));
												}
											}
										}
									} else {
										MediaFormat format = info.getFormat();
										if (format != null) {
											if (format.containsKey("frame-rate")) {
												// The frame rate may be stored as a float or an int,
												// so a ClassCastException from getFloat falls back
												// to getInteger.
												try {
													map.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
												} catch (ClassCastException e) {
													map.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
												}
											}
											if (format.containsKey("bitrate")) {
												map.put("bitRate",
														String.valueOf(playerView.bitRate = Integer.valueOf(format.getInteger("bitrate"))));
											}
											if (format.containsKey("width") && format.containsKey("height")) {
												int width = format.getInteger("width");
												int height = format.getInteger("height");
												// The lengths only size the builder; the text is
												// width, "x" and height, so 1920 and 1080 give
												// "1920x1080".
												int widthLength = CommonUtils.addDigitCount(width, 1);
												int heightLength = String.valueOf(height).length();
												map.put("resolution",
														new StringBuilder(widthLength + heightLength).append(width).append("x")
														.append(height).toString());
											}
											if (format.containsKey("mime")) {
												map.put("videoMime", format.getString("mime"));
											}
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
												map.put("videoCodec", format.getString("codecs-string"));
											}
										}
									}
								}
							}
							// No event is sent when no track gave any metadata.
							if (!map.isEmpty()) {
								eventSink.sendEvent("onMetadataEvent", map);
							}
						}
					}
					PlayerEvents events = playerView.playerEvents;
					if (events != null) {
						events.onPrepared();
					}
					return;
				}
			case 28:
				{
					ExoPlayerAdapter adapter = (ExoPlayerAdapter) this.first;
					String message = (String) this.second;
					PlayerEvents events = adapter.playerEvents;
					if (events != null) {
						// The error is passed on as key/value pairs: "what" with a fixed text and
						// "extra" with the message.
						events.dispatch("error", "what", "ExoPlayerAdapter error", "extra", message);
					}
					return;
				}
			default:
				{
					((CacheEventSink) this.first).dispatchEvent("onGcacheInfoEvent", (HashMap) this.second);
					return;
				}
		}
	}

	@Override
	public String toString() {
		int kind = this.kind;
		Object second = this.second;
		switch (kind) {
			case 0:
				{
					// Kind 0 is described as the class's simple name with one entry, holding the
					// callback, linked on as the builder's new tail.
					DescriptionBuilder builder = new DescriptionBuilder(DispatchRunnable.class.getSimpleName(), 17);
					ResultCallback callback = (ResultCallback) second;
					DescriptionEntry entry = new DescriptionEntry(16);
					((DescriptionEntry) builder.tail).next = entry;
					builder.tail = entry;
					entry.value = callback;
					return builder.toString();
				}
			case 10:
				{
					// While a task runs it is shown; otherwise the state code is named: 1 IDLE, 2
					// QUEUING, 3 QUEUED, 4 RUNNING, and any other value "null".
					Runnable running = (Runnable) this.first;
					String description;
					if (running != null) {
						description = "SequentialExecutorWorker{running=" + running + "}";
					} else {
						StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
						int state = ((SerialExecutor) second).state;
						description = builder.append(state != 1
								? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
								.append("}").toString();
					}
					return description;
				}
			default:
				// All other kinds fall back to Object's default description.
				return super.toString();
		}
	}

	/**
	 * Takes second before first; the flag is not stored.
	 */
	public DispatchRunnable(Object second, Object first, int kind, boolean flag) {
		this.kind = kind;
		this.second = second;
		this.first = first;
	}

	/**
	 * Builds kind 4; the controller argument is not kept.
	 */
	public DispatchRunnable(EffectsController controller, ArrayList operations, EffectOperation operation) {
		kind = 4;
		this.first = operations;
		this.second = operation;
	}

	/**
	 * Builds the kind 10 worker; first stays null until drainQueue polls a task.
	 */
	public DispatchRunnable(SerialExecutor executor) {
		kind = 10;
		this.second = executor;
	}

	/**
	 * Takes first before second, the reverse of the four-argument constructor.
	 */
	public DispatchRunnable(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
