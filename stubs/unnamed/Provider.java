// Stand-in for javax.inject.Provider as used by datatransport (SchedulerConfig/executor modules).
package unnamed;

public interface Provider {
    Object get();
}
