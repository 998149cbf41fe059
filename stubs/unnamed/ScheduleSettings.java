// Stand-in for GMS app-measurement schedule settings.
package unnamed;

public class ScheduleSettings {
}
