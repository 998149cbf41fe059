/*
 * A single Runnable that carries out one of many small deferred jobs, chosen by the kind number,
 * with its two Object slots cast to whatever that job needs. A caller builds one with a kind and
 * two payloads, then hands it to an executor, handler, dispatcher or future listener; run later
 * does the job. Most jobs pass a result, failure, event or value from one object to another:
 * futures, work scheduling, loaders, remote clients, ad loading, logging and UI updates. Kinds 0
 * to 28 have their own branches and any other value falls to the default. Only kind 5 replaces the
 * first slot after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbxi;

import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.EditPeerAct;
import gmin.app.personalradar.free.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch in run and in toString; it is fixed at construction, so one instance
     * always does the same job.
     */
    public final int kind;
    /**
     * First payload. It is not final because kind 5 overwrites it with each next task it pulls
     * from its dispatcher.
     */
    public Object first;
    /**
     * Second payload, usually the object that receives the result or event.
     */
    public final Object second;

    /**
     * Runs under the session's monitor and delivers the pending action together with a listener
     * built from the first slot. If either the pending action or the controller is null, it
     * returns and leaves pending as it was.
     */
    private final void dispatchPending() {
        NotificationHelper2 listener = new NotificationHelper2(21, (PendingListener) this.first);
        AdSession session = (AdSession) this.second;
        synchronized (session) {
            PendingAction pending = session.pending;
            if (pending == null) {
                return;
            }
            AdController controller = session.controller;
            if (controller == null) {
                return;
            }
            AdServices.INSTANCE.uiUtils.getClass();
            // The action and listener are posted to the UI thread rather than run here, so the
            // session lock is not held while they run.
            UiThread.post(new PairRunnable(15, pending, listener));
            // Pending is cleared and the controller callback removed inside the same lock, so a
            // second call finds null and returns; the action is posted at most once.
            session.pending = null;
            controller.setCallback(null);
        }
    }

    /**
     * The second slot is an array whose element 0 may be null, in which case nothing is queued.
     */
    private final void enqueueFirst() {
        QueuedEvent queuedEvent = ((QueuedEvent[]) this.second)[0];
        if (queuedEvent != null) {
            EventQueue eventQueue = ((QueueOwner) this.first).queue;
            QueueEntry entry = Utils.wrap(queuedEvent);
            synchronized (eventQueue) {
                // addFirst puts the wrapped event ahead of entries already waiting, and the
                // queue's own lock guards the deque against other threads.
                eventQueue.entries.addFirst(entry);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Copies the outcome of the finished input future into the result future. Internal
                // futures give their failure directly, which skips the get call.
                Future future = (Future) this.first;
                ResultFuture resultFuture = (ResultFuture) this.second;
                if (future instanceof InternalFuture) {
                    Throwable failure = ((InternalFuture) future).getFailure();
                    if (failure != null) {
                        resultFuture.setException(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = Utils.getDone(future);
                } catch (ExecutionException e) {
                    // The ExecutionException wrapper is stripped, so the result future holds the
                    // error the task actually threw.
                    resultFuture.setException(e.getCause());
                    return;
                } catch (Throwable th) {
                    resultFuture.setException(th);
                    return;
                }
                resultFuture.setResult(value);
                return;
            case 1:
                TargetRunnable targetHolder = (TargetRunnable) this.first;
                // The callback is read from the holder when this runs, not when it was queued, so
                // a target cleared in between means the typeface is dropped.
                TypefaceCallback typefaceCallback = (TypefaceCallback) targetHolder.target;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypeface((Typeface) this.second);
                }
                return;
            case 2:
                WorkLogger workLogger = WorkLogger.get();
                String tag = WorkTracker.TAG;
                WorkItem workItem = (WorkItem) this.first;
                // The debug line is written before scheduling, so it appears even if schedule
                // throws.
                workLogger.debug(tag, "Scheduling work " + workItem.id);
                ((WorkTracker) this.second).scheduler.schedule(workItem);
                return;
            case 3:
                Activity activity = (EditPOIAct) ((GpsLocationListener) this.second).activity;
                Location location = (Location) this.first;
                TextView latView = (EditText) activity.findViewById(R.id.gps_lat_et);
                // Six decimals with the default locale: a latitude of 52.2296756 shows as
                // "52.229676", and the decimal separator follows the device's locale.
                latView.setText(String.format("%.6f", location.getLatitude()));
                TextView lonView = (EditText) activity.findViewById(R.id.gps_lon_et);
                lonView.setText(String.format("%.6f", location.getLongitude()));
                return;
            case 4:
                // Because of the sleeps, this holds its thread for the whole wait. It posts one
                // ProgressUpdater per second with the fixed start time, about 15 posts in 15
                // seconds. An exception from sleep is ignored and the loop goes on.
                View view = (View) this.first;
                EditPeerAct editPeerAct = (EditPeerAct) this.second;
                Handler handler = editPeerAct.handler;
                long currentTimeMillis = System.currentTimeMillis();
                while (System.currentTimeMillis() - currentTimeMillis < 15000) {
                    if (handler == null) {
                        break;
                    }
                    handler.post(new ProgressUpdater(this, currentTimeMillis, 0));
                    try {
                        Thread.sleep(1000);
                    } catch (Exception unused) {
                    }
                }
                // After the wait ends, a progress bar still on screen with the popup still open
                // leads to a UiTask of kind 7 being posted with this runner.
                if (handler != null && view.findViewById(R.id.progress_sb).isShown() && editPeerAct.popupWindow != null) {
                    handler.post(new UiTask(7, this));
                    return;
                }
                return;
            case 5:
                // Runs the current task and sends any throwable to the exception handler, so one
                // failing task does not stop the batch. It then takes the next task; an empty
                // queue ends the loop without redispatching.
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) this.second;
                TaskDispatcher taskDispatcher = boundedDispatcher.dispatcher;
                int runs = 0;
                do {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable th) {
                        ExceptionHandlers.handle(EmptyContext.INSTANCE, th);
                    }
                    Runnable next = boundedDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.first = next;
                } while (++runs < 16 || !taskDispatcher.isDispatchNeeded(boundedDispatcher));
                // after a batch of tasks, hand the rest back to the dispatcher so others get a turn
                taskDispatcher.dispatch(boundedDispatcher, this);
                return;
            case 6:
                // Delivers a finished load, and which branch runs depends on the loader's current
                // references. A cancelled task that is still the loader's cancelling task is
                // cleared, and the loader starts its pending task.
                LoadTask loadTask = (LoadTask) this.second;
                AsyncLoader loader = loadTask.loader;
                Object result = this.first;
                if (loadTask.cancelled.get()) {
                    if (loader.cancellingTask == loadTask) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else if (loader.task == loadTask) {
                    if (!loader.abandoned) {
                        SystemClock.uptimeMillis();
                        loader.task = null;
                        LiveData liveData = loader.liveData;
                        if (liveData != null) {
                            // LiveData.setValue must be called on the main thread; from any other
                            // thread, postValue hands the value over to it.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                liveData.setValue(result);
                            } else {
                                liveData.postValue(result);
                            }
                        }
                    }
                } else if (loader.cancellingTask == loadTask) {
                    SystemClock.uptimeMillis();
                    loader.cancellingTask = null;
                    loader.executePendingTask();
                }
                // Status 3 is set on every path, including when the result was dropped as stale.
                loadTask.status = 3;
                return;
            case 7:
                ((Scheduler) this.second).onEvent((ResultEvent) this.first);
                return;
            case 8:
                // The finally block schedules the next task under the executor's lock even when
                // the task throws, so the queue keeps moving while the exception still reaches the
                // caller.
                try {
                    ((Runnable) this.second).run();
                    return;
                } finally {
                    synchronized (((SequentialExecutor) this.first).lock) {
                        ((SequentialExecutor) this.first).scheduleNext();
                    }
                }
            case 9:
                ListenerRegistry registry = (ListenerRegistry) this.second;
                RegisteredListener registeredListener = (RegisteredListener) this.first;
                // The listener is removed from both the full and the active collections, so no
                // later event reaches it through either one.
                registry.listeners.remove(registeredListener);
                registry.activeListeners.remove(registeredListener);
                return;
            case 10:
                // Finds the spec for the work id under the processor's lock and releases it before
                // taking the scheduler's lock, so the two locks are never held at the same time.
                WorkProcessor processor = ((ConstraintScheduler) this.second).workManager.processor;
                String workId = (String) this.first;
                Object lock = processor.lock;
                WorkItem tracked = null;
                synchronized (lock) {
                    WorkWrapper wrapper = processor.getWorkWrapper(workId);
                    if (wrapper != null) {
                        tracked = wrapper.workSpec;
                    }
                }
                // Nothing is tracked when the id is unknown or the spec has no constraints (equal
                // to NONE).
                if (tracked != null && !Checks.areEqual(WorkConstraints.NONE, tracked.constraints)) {
                    ConstraintScheduler constraintScheduler = (ConstraintScheduler) this.second;
                    synchronized (constraintScheduler.lock) {
                        // The spec and its watch job are stored under the same generational id
                        // inside one lock, so the two maps change together.
                        constraintScheduler.trackedSpecs.put(WorkIds.generationalId(tracked), tracked);
                        WatchJob job = ConstraintWatcher.watch(constraintScheduler.tracker, tracked, (TaskDispatcher) ((TaskExecutorHolder) constraintScheduler.taskExecutor).dispatcher, constraintScheduler);
                        constraintScheduler.jobs.put(WorkIds.generationalId(tracked), job);
                    }
                    return;
                }
                return;
            case 11:
                // A cancelled task becomes cancel(null) on the scheduler. Otherwise it waits
                // without being interrupted and completes with the value.
                ListenableTask task = (ListenableTask) this.first;
                if (task.isCancelled()) {
                    ((Scheduler) this.second).cancel(null);
                    return;
                }
                try {
                    ((Scheduler) this.second).complete(FutureValues.getUninterruptibly(task));
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // An ExecutionException with no cause throws NullCauseException, after passing
                    // it and the Checks class name to sanitizeStackTrace; a non-null cause
                    // completes the scheduler with a FailureResult.
                    if (cause == null) {
                        NullCauseException error = new NullCauseException();
                        String name = Checks.class.getName();
                        Checks.sanitizeStackTrace(error, name);
                        throw error;
                    }
                    ((Scheduler) this.second).complete(new FailureResult(cause));
                    return;
                }
            case 12:
                // Handles a connection result for one api key. If the manager has no holder for
                // that key, the result is dropped.
                ConnectionStatus status = (ConnectionStatus) this.first;
                ConnectionCallbacks callbacks = (ConnectionCallbacks) this.second;
                ApiClient client = (ApiClient) callbacks.client;
                LazyHolder lazyHolder = (LazyHolder) ((ApiManager) callbacks.manager).clients.get((ApiKey) callbacks.apiKey);
                if (lazyHolder == null) {
                    return;
                }
                // Code 0 counts as success, and any other code goes to the holder's failure
                // handler.
                if (status.code != 0) {
                    lazyHolder.onConnectionFailed(status, null);
                } else {
                    callbacks.connected = true;
                    // Clients that need sign-in ask for the service only once an account accessor
                    // exists, and use the scopes stored in the callbacks. Other clients use their
                    // own scopes and no accessor.
                    if (client.requiresSignIn()) {
                        if (callbacks.connected) {
                            AccountAccessor accessor = (AccountAccessor) callbacks.accountAccessor;
                            if (accessor != null) {
                                client.getRemoteService(accessor, (Set) callbacks.scopes);
                            }
                        }
                    } else {
                        try {
                            client.getRemoteService(null, client.getScopes());
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.disconnect("Failed to get service from broker.");
                            // A SecurityException from the broker is logged, the client is
                            // disconnected, and the failure is reported as a new status with code
                            // 10.
                            lazyHolder.onConnectionFailed(new ConnectionStatus(10, null, null), null);
                        }
                    }
                }
                return;
            case 13:
                AdRequestLoader requestLoader = (AdRequestLoader) this.first;
                try {
                    // The request is built from the loader's context and the data in the second
                    // slot. A RemoteException is logged and goes no further.
                    requestLoader.service.loadAd(AdRequestFactory.build(requestLoader.context, (AdRequestData) this.second));
                    return;
                } catch (RemoteException e) {
                    Logger2.warn("Failed to load ad.", e);
                    return;
                }
            case 14:
                enqueueFirst();
                return;
            case 15:
                AdEventForwarder forwarder = (AdEventForwarder) this.first;
                AdEvent adEvent = (AdEvent) this.second;
                ((AdManagerHolder) forwarder.owner).manager.eventBus.post(adEvent);
                return;
            case 16:
                CacheRequest cacheRequest = (CacheRequest) this.first;
                Executor executor = (BackgroundExecutor) this.second;
                // Stores the parameters in the offline cache when they are not there yet. When
                // they are, a CacheTask of kind 4 runs on the background executor.
                if (!AdServices.INSTANCE.offlineCache.contains(cacheRequest.context, cacheRequest.params, cacheRequest.options)) {
                    AdServices.INSTANCE.offlineCache.store(cacheRequest.context, cacheRequest.params, cacheRequest.options);
                    return;
                } else {
                    executor.execute(new CacheTask(cacheRequest, 4));
                    return;
                }
            case 17:
                try {
                    ((RequestQueueOwner) this.second).queue.put((QueuedRequest) this.first);
                    return;
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 18:
                ((ScriptEngine) ((ScriptHost) this.first).engine).webView.evaluateJavascript((String) this.second, null);
                return;
            case 19:
                ResultRef resultRef = (ResultRef) this.first;
                ((PendingValue) this.second).addListener(new TargetRunnable(16, resultRef.reference), new InlineExecutor(12));
                return;
            case 20:
                // Nothing happens unless the flag is on.
                if (((Boolean) FlagHolder.INSTANCE.store.get(GmsFlags.DYNAMITE_CLEARCUT)).booleanValue()) {
                    try {
                        ClearcutLogger clearcutLogger;
                        try {
                            // Loads the remote module and creates the named class. A null binder
                            // leaves the logger null, and any failure while loading becomes a
                            // ModuleLoadException.
                            IBinder binder = (IBinder) Utils.loadModule((Context) this.second).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                            if (binder == null) {
                                clearcutLogger = null;
                            } else {
                                IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                                // An object in the same process is used directly; otherwise a
                                // proxy is built over the binder with the interface name.
                                clearcutLogger = local instanceof ClearcutLogger ? (ClearcutLogger) local : new ClearcutProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut", 4);
                            }
                        } catch (Exception e) {
                            throw new ModuleLoadException(e);
                        }
                        ClearcutHolder clearcutHolder = (ClearcutHolder) this.first;
                        clearcutHolder.logger = clearcutLogger;
                        WrappedContext wrappedContext = new WrappedContext((Context) this.second);
                        ((ClearcutProxy) clearcutHolder.logger).init(wrappedContext);
                        clearcutHolder.initialized = true;
                    } catch (ModuleLoadException | RemoteException | NullPointerException unused) {
                        Logger2.error("Cannot dynamite load clearcut");
                    }
                }
                return;
            case 21:
                // Builds a hidden JavaScript engine: a web view of size 0 by 0 that never draws,
                // timed from startTime.
                JavascriptEngineFactory engineFactory = (JavascriptEngineFactory) this.second;
                EngineConfig engineConfig = (EngineConfig) this.first;
                AdServices.INSTANCE.clock.getClass();
                long startTime = System.currentTimeMillis();
                ArrayList events = new ArrayList();
                JavascriptEngine engine;
                try {
                    Logger2.debug("loadJavascriptEngine > Before createJavascriptEngine");
                    engine = new JavascriptEngine();
                    engine.webView = WebViewFactory.create((Context) engineConfig.context, new ViewSize(0, 0, 0), "", false, false, null, null, (SdkVersionInfo) engineConfig.versionInfo, null, null, new EngineOptions(), null, null, null, null, null);
                    engine.webView.getView().setWillNotDraw(true);
                    Logger2.debug("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable th) {
                    Logger2.warn("Error creating webview.", th);
                    // Which report is made depends on flags. The creation flag reports an error
                    // and returns without calling onEngineFailed; otherwise the exception is
                    // reported or logged and onEngineFailed is called.
                    if (((Boolean) FlagHolder.INSTANCE.store.get(GmsFlags.REPORT_ENGINE_CREATION)).booleanValue()) {
                        engineFactory.reportError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", th);
                        return;
                    } else if (((Boolean) FlagHolder.INSTANCE.store.get(GmsFlags.REPORT_ENGINE_EXCEPTION)).booleanValue()) {
                        AdServices.INSTANCE.errorReporter.reportException("SdkJavascriptFactory.loadJavascriptEngine", th);
                        engineFactory.onEngineFailed();
                        return;
                    } else {
                        AdServices.INSTANCE.errorReporter.logException("SdkJavascriptFactory.loadJavascriptEngine", th);
                        engineFactory.onEngineFailed();
                        return;
                    }
                }
                Logger2.debug("loadJavascriptEngine > Before setting new engine loaded listener");
                // events and the start time are shared by the load listener, the /jsLoaded
                // handler and the timeout task.
                EngineLoadedListener loadedListener = new EngineLoadedListener(engineConfig, events, startTime, engineFactory, engine);
                AdController adController = engine.webView;
                if (adController != null) {
                    // The load listener is attached only when the engine has a web view.
                    adController.getClient().loadListener = new NotificationHelper2(19, loadedListener);
                }
                Logger2.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                engine.registerHandler("/jsLoaded", new JsLoadedHandler(engineConfig, startTime, engineFactory, engine));
                // The event is created first because the reload handler needs it; its target then
                // points back to that handler, so each refers to the other.
                Event event = new Event('\0', 20);
                ReloadHandler reloadHandler = new ReloadHandler(engineConfig, engine, event);
                event.target = reloadHandler;
                Logger2.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                // The reload handler is registered when the flag is off, or when the app's package
                // name equals the fixed name given here.
                if (!((Boolean) ReloadFlags.GMS_ONLY_RELOAD.get()).booleanValue() || TextUtils.equals(((Context) engineConfig.context).getPackageName(), "com.google.android.gms")) {
                    engine.registerHandler("/requestReload", reloadHandler);
                }
                String javascriptPath = engineConfig.javascriptPath;
                Logger2.debug("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(javascriptPath)));
                // A path ending in ".js" is wrapped in a small page: "engine.js" becomes a head
                // with a script tag whose src is "engine.js". Text starting with "<html>" is
                // loaded as it stands, and anything else goes to the wrapper loader (mode 1).
                if (javascriptPath.endsWith(".js")) {
                    Logger2.debug("loadJavascriptEngine > Before newEngine.loadJavascript");
                    Logger2.debug("loadJavascript on adWebView from path: ".concat(javascriptPath));
                    String html = "<!DOCTYPE html><html><head><script src=\"" + javascriptPath
                            + "\"></script></head><body></body></html>";
                    // Each load goes through runOnUi, so web view calls happen on the UI thread
                    // even though this job may not.
                    JavascriptEngine.runOnUi(new EngineLoadTask(engine, html, 0));
                    Logger2.debug("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (javascriptPath.startsWith("<html>")) {
                    Logger2.debug("loadJavascriptEngine > Before newEngine.loadHtml");
                    Logger2.debug("loadHtml on adWebView from html");
                    JavascriptEngine.runOnUi(new HtmlLoadTask(engine, javascriptPath, 0));
                    Logger2.debug("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    Logger2.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    Logger2.debug("loadHtmlWrapper on adWebView from path: ".concat(javascriptPath));
                    JavascriptEngine.runOnUi(new EngineLoadTask(engine, javascriptPath, 1));
                    Logger2.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                Logger2.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // The timeout task shares the engine, events list and start time with the
                // listeners, and its delay in milliseconds comes from a flag.
                IntentLauncher.uiHandler.postDelayed(new EngineTimeoutTask(engineConfig, engineFactory, engine, events, startTime, 0), ((Integer) FlagHolder.INSTANCE.store.get(GmsFlags.ENGINE_LOAD_TIMEOUT_MS)).intValue());
                return;
            case 22:
                // Passes the parcel from the first slot, a field of the second slot's object and
                // true to the overlay launcher.
                OverlayLauncher.launch(((zzbxi) this.second).a, (AdOverlayInfoParcel) this.first, true, null);
                return;
            case 23:
                Output output = (Output) this.first;
                // A cancelled input cancels the continuation's result and the continuation is not
                // called.
                if (output.canceled) {
                    ((ContinuationTask) this.second).result.setCanceled();
                    return;
                }
                Object continued;
                try {
                    continued = ((ContinuationTask) this.second).continuation.then((Output) this.first);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped when its cause is an Exception, so the
                    // result holds the real error; otherwise the wrapper itself is stored.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) this.second).result.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationTask) this.second).result.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationTask) this.second).result.setException(e);
                    return;
                }
                ((ContinuationTask) this.second).result.setResult(continued);
                return;
            case 24:
                AdIdCallback adIdCallback = (AdIdCallback) this.second;
                try {
                    // Only the three listed exception types go to onError and the log; any other
                    // exception leaves run and goes to the caller.
                    adIdCallback.onResult(AdvertisingIdReader.read((Context) this.first));
                    return;
                } catch (IOException | IllegalStateException | ServicesUnavailableException e) {
                    adIdCallback.onError(e);
                    Logger2.warn("Exception while getting advertising Id info", e);
                    return;
                }
            case 25:
                VideoPlayerView player = (VideoPlayerView) this.first;
                String message = (String) this.second;
                VideoEventListener eventListener = player.eventListener;
                if (eventListener != null) {
                    // The arguments are alternating keys and values for the event, and the event
                    // is dropped when no listener is set.
                    eventListener.dispatch("exception", "what", "ExoPlayerAdapter exception", "extra", message);
                    return;
                }
                return;
            case 26:
                // The audio manager is stored in the static field before onReady runs, so the
                // callback can already use it.
                PermissionResultHelper.audioManager = (AudioManager) ((Context) this.first).getSystemService(Context.AUDIO_SERVICE);
                ((AudioCallback) this.second).onReady();
                return;
            case 27:
                dispatchPending();
                return;
            case 28:
                VideoCommandSender sender = (VideoCommandSender) this.first;
                // The map in the second slot goes out under the command name shown.
                sender.channel.send("pubVideoCmd", (HashMap) this.second);
                return;
            default:
                // Any kind above 28 lands here. It wraps the two slots in a PairRunnable of kind 2
                // and runs it on the background executor.
                AdExecutors.background.execute(new PairRunnable(2, (ListenerHost) this.first, (Runnable) this.second));
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets its own string.
        switch (this.kind) {
            case 0:
                ToStringBuilder builder = new ToStringBuilder(TaskRunner.class.getSimpleName());
                ResultFuture resultFuture = (ResultFuture) this.second;
                ValueHolder holder = new ValueHolder(2);
                ((ValueHolder) builder.tail).next = holder;
                builder.tail = holder;
                holder.value = resultFuture;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Fixes kind 24, the advertising id lookup, with the context in the first slot and the
     * callback in the second.
     */
    public TaskRunner(InlineExecutor marker, Context context, AdIdCallback callback) {
        this.kind = 24;
        this.first = context;
        this.second = callback;
    }

    // the boolean only tells this overload apart; note the swapped argument order
    public TaskRunner(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * General constructor: the payloads keep their order, and their types must match what the
     * chosen kind casts them to in run.
     */
    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
