// Stand-in for datatransport SchedulerConfig.Flag.
package unnamed;

public enum FlagValue {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
