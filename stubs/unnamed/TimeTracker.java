// Stand-in for GMS app-measurement session time tracker.
package unnamed;

public final class TimeTracker {
    public Object owner;
    public Object task;
    public long startTime;
    public long lastTime;
}
