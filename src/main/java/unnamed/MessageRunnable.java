/*
 * A Runnable whose action code chooses one of several unrelated jobs. Each branch casts payload to
 * the type that job needs. These jobs include publishing an audio session id, building and
 * starting the upload components, delivering a pending playback message, sending analytics events,
 * refreshing a consent screen, resetting a playback timer, and counting down pending flushes.
 * Codes outside 0 to 7 all take the flush branch.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;

import gmin.app.personalradar.free.ScanListAct;

public final class MessageRunnable implements Runnable {

    public final int action;
    public final Object payload;

    /**
     * The action is fixed at 1 (upload setup); afterTask is not stored.
     */
    public MessageRunnable(UploadManager owner, UploadCallback afterTask) {
        action = 1;
        payload = owner;
    }

    /**
     * The action is fixed at 2 (analytics event); codeOffset is not stored.
     */
    public MessageRunnable(PlayerHost owner, int codeOffset) {
        action = 2;
        payload = owner;
    }

    /**
     * data must match the type that run casts to for this action, or a ClassCastException follows.
     */
    public MessageRunnable(int action, Object data) {
        this.action = action;
        payload = data;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                AudioPlayer owner = (AudioPlayer) payload;
                String deviceInfo = DeviceInfo.DESCRIPTION;

                int n = PermissionResultHelper.getAudioManager(owner.context).generateAudioSessionId();

                // generateAudioSessionId returns AudioManager.ERROR (-1) on failure; 0 is stored
                // instead.
                int sessionId = (n == AudioManager.ERROR ? 0 : n);
                EventRelay relay = owner.relay;
                Integer boxed = sessionId;
                relay.value = boxed;
                RelayEvent event = new RelayEvent(5, relay, boxed);
                LoopHandler target = (LoopHandler) relay.target;
                // The event is posted only while the handler's looper thread is alive.
                if (target.handler.getLooper().getThread().isAlive()) {
                    target.post(event);
                }
                break;
            }
            case 1: {
                UploadManager manager = (UploadManager) payload;
                // This must run on the upload worker thread. Each component is created, registered
                // and attached to the manager in this fixed order.
                manager.worker().checkOnThread();
                manager.uploadContext = new UploadContext(manager);
                UploadDatabase database = new UploadDatabase(manager);
                database.register();
                manager.database = database;
                ConfigHolder config = manager.config();
                ScheduleSettings settings = manager.settings;
                Checks.checkNotNull(settings);
                config.settings = settings;
                UploadPrefs prefs = new UploadPrefs(manager);
                prefs.register();
                manager.prefs = prefs;
                NetworkMonitor network = new NetworkMonitor(manager);
                network.register();
                manager.network = network;
                BundleStore bundles = new BundleStore(manager, 1);
                bundles.register();
                manager.bundles = bundles;
                UploadQueue queue = new UploadQueue(manager);
                queue.register();
                manager.queue = queue;
                manager.uploader = new Uploader(manager);
                // A mismatch between the two counts is only logged; setup continues and
                // initialized is still set.
                if (manager.registeredCount != manager.initializedCount) {
                    manager.logger().error.log("Not all upload components initialized", manager.registeredCount, manager.initializedCount);
                }
                manager.initialized = true;
                manager.worker().checkOnThread();
                UploadDatabase store = manager.database;
                UploadManager.checkRegistered(store);
                store.prepare();
                // The first-open time is stamped with the wall clock only while it is still 0, so
                // later runs keep the original value.
                if (manager.prefs.firstOpenTime.get() == 0L) {
                    LongPreference firstOpen = manager.prefs.firstOpenTime;
                    manager.clock().getClass();
                    firstOpen.set(System.currentTimeMillis());
                }
                manager.onComponentsReady();
                break;
            }
            case 2: {
                AnalyticsCollector analytics = ((PlayerHost) payload).analytics;
                analytics.dispatch(analytics.eventTime(), 1034, new EventEmitter(24));
                break;
            }
            case 3: {
                PendingMessage message = (PendingMessage) payload;
                try {
                    // Acquires the lock once for memory visibility.
                    synchronized (message) {
                    }
                    try {
                        // markProcessed(true) runs in the finally block, so the message is marked
                        // done even when handleMessage throws.
                        message.target.handleMessage(message.messageType, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                    break;
                } catch (PlaybackError error) {
                    // The PlaybackError is logged and rethrown unchecked, because run cannot throw
                    // checked exceptions.
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    throw new RuntimeException(error);
                }
            }
            case 4: {
                AnalyticsCollector collector = (AnalyticsCollector) payload;
                collector.dispatch(collector.eventTime(), 1028, new EventReporter(5));
                // The listeners are flushed right after the event is queued.
                collector.listeners.flush();
                break;
            }
            case 5:
                ((DeferredTask) payload).execute();
                break;
            case 6: {
                ActivityBinding binding = (ActivityBinding) payload;
                ConsentScreen screen = (ConsentScreen) binding.screen;
                // The screen is updated only while the loader's state still holds a referenced
                // value.
                if (screen.loader.state.reference.get() != null) {
                    screen.update((Activity) binding.activity);
                }
                break;
            }
            case 7: {
                PlaybackTimer timer = (PlaybackTimer) payload;
                // 300000 ms is five minutes. Once that is reached, the renderer is flagged for
                // reset and the elapsed time restarts from 0.
                if (timer.elapsedMs >= 300000L) {
                    ((VideoPlayback) timer.owner.renderer).resetPending = true;
                    timer.elapsedMs = 0L;
                }
                break;
            }
            // Any action other than 0 to 7, including negative values, treats the payload as a
            // FlushTracker.
            default: {
                FlushTracker tracker = (FlushTracker) payload;
                Object lock = tracker.lock;
                synchronized (lock) {
                    if (!tracker.shutdown) {
                        // Each run consumes one pending flush. From 1 the count drops to 0 and
                        // onFlushDone fires. From 0 it drops to -1 and an IllegalStateException is
                        // recorded instead. After shutdown, nothing changes.
                        long remaining = tracker.pendingFlushes += -1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException error = new IllegalStateException();
                                // Taking the same lock again is allowed because Java monitors are
                                // reentrant.
                                synchronized (lock) {
                                    tracker.error = error;
                                }
                            } else {
                                tracker.onFlushDone();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
