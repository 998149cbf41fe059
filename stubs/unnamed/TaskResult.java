// Stand-in for UMP consent task result.
package unnamed;

public class TaskResult {
}
