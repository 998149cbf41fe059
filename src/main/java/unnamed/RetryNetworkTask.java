package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class RetryNetworkTask implements Runnable {
    public final RetryContext connection;
    public final TaskListener listener;
    public final int retryCount;
    public final Runnable onFinished;

    public RetryNetworkTask(RetryContext networkTask, TaskListener networkCallback, int i, Runnable runnable) {
        this.connection = networkTask;
        this.listener = networkCallback;
        this.retryCount = i;
        this.onFinished = runnable;
    }

    @Override
    public final void run() {
        TaskListener networkCallback = this.listener;
        int i = this.retryCount;
        Runnable runnable = this.onFinished;
        RetryContext inAppMessageTaskRunner = this.connection;
        TaskQueue queue = (TaskQueue) inAppMessageTaskRunner.taskQueue;
        try {
            TaskQueue taskQueue = (TaskQueue) inAppMessageTaskRunner.pending;
            Objects.requireNonNull(taskQueue);
            queue.enqueue(new EnqueueStep(taskQueue, 1));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) inAppMessageTaskRunner.context).getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                inAppMessageTaskRunner.connect(networkCallback, i);
            } else {
                queue.enqueue(new RetryStep(inAppMessageTaskRunner, networkCallback, i));
            }
        } catch (ConnectionException e) {
            ((RetryCallback) inAppMessageTaskRunner.callback).scheduleRetry(networkCallback, i + 1, false);
        } finally {
            runnable.run();
        }
    }
}
