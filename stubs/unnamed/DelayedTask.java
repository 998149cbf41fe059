// Stand-in for GMS measurement delayed task; runs nothing.
package unnamed;

public class DelayedTask {
    public long scheduledAt;

    public void execute() {
    }
}
