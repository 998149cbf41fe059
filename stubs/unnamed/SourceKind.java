// Stand-in for the unidentified task-set selector of MultiFetchTask.
package unnamed;

public enum SourceKind {
    ACTIVE, COMPLETED, WAITING
}
