/*
 * Runnable that first queues a step for the pending queue, then connects if a network is up or
 * else queues a retry step. A ConnectionException schedules another attempt with the count raised
 * by one.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class RetryNetworkTask implements Runnable {
    public final RetryContext retryContext;
    public final TaskListener listener;
    public final int retryCount;
    public final Runnable onFinished;

    public RetryNetworkTask(RetryContext retryContext, TaskListener listener, int i, Runnable runnable) {
        this.retryContext = retryContext;
        this.listener = listener;
        this.retryCount = i;
        this.onFinished = runnable;
    }

    @Override
    public final void run() {
        TaskListener listener = this.listener;
        int i = this.retryCount;
        Runnable runnable = this.onFinished;
        RetryContext retryContext = this.retryContext;
        TaskQueue queue = (TaskQueue) retryContext.taskQueue;
        try {
            TaskQueue taskQueue = (TaskQueue) retryContext.pending;
            Objects.requireNonNull(taskQueue);
            queue.enqueue(new EnqueueStep(taskQueue, 1));
            // getActiveNetworkInfo returns null when no network is active, which counts as not
            // connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) retryContext.context).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                retryContext.connect(listener, i);
            } else {
                queue.enqueue(new RetryStep(retryContext, listener, i));
            }
        } catch (ConnectionException e) {
            ((RetryCallback) retryContext.callback).scheduleRetry(listener, i + 1, false);
        } finally {
            // onFinished runs on every exit, including after an exception that is not caught here.
            runnable.run();
        }
    }
}
