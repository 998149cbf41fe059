// Stand-in for the unidentified task-set selector of MultiFetchTask (gaps.md L13).
package unnamed;

public enum SourceKind {
    ACTIVE, COMPLETED, WAITING
}
