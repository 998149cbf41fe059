package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The app's in-process broadcasts (peer found/lost, position updates, purchase updates): receivers
 * registered here get the intents sent here, delivered on the main thread, never leaving the app.
 */
public final class BroadcastHelper {
    private static BroadcastHelper instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Object[]> entries = new ArrayList<>();

    private BroadcastHelper(Context context) {
        this.context = context;
    }

    public static synchronized BroadcastHelper getInstance(Context context) {
        if (instance == null) instance = new BroadcastHelper(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (entries) {
            entries.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (entries) {
            entries.removeIf(e -> e[0] == receiver);
        }
    }

    /** Library role (Firebase ComponentContainer.setOf): this stand-in container holds no components. */
    public java.util.Set setOf(Object key) {
        return java.util.Collections.emptySet();
    }

    /** Queues the intent for every receiver whose filter matches it; true when one does. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (entries) {
            for (Object[] e : entries) {
                if (((IntentFilter) e[1]).match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "BroadcastHelper") >= 0) {
                    targets.add((BroadcastReceiver) e[0]);
                }
            }
        }
        for (BroadcastReceiver receiver : targets) {
            mainHandler.post(() -> receiver.onReceive(context, intent));
        }
        return !targets.isEmpty();
    }

}
