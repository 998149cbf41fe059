// Stand-in for androidx.work.Constraints (NONE).
package unnamed;

public final class WorkConstraints {
    public static final WorkConstraints NONE = new WorkConstraints();
}
