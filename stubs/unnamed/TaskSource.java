// Stand-in for the UMP source of the two fetch tasks UiTask kind 3 combines.
package unnamed;

public class TaskSource {
    public Output fetchFirst() {
        return null;
    }

    public Output fetchSecond() {
        return null;
    }
}
