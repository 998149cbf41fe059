// Stand-in for GMS app-measurement time-tracker task; runs nothing.
package unnamed;

public final class TrackerTask implements Runnable {
    public TrackerTask(TimeTracker tracker, ServiceHost host, int kind) {
    }

    @Override
    public void run() {
    }
}
