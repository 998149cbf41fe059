// Stand-in for the kotlinx Job that watches one work item's constraints.
package unnamed;

public interface WatchJob {
}
