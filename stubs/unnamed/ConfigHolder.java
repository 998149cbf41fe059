// Stand-in for GMS app-measurement config holder.
package unnamed;

public final class ConfigHolder {
    public ScheduleSettings settings;
}
