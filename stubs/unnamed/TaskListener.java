// Stand-in for an unidentified library task listener (gaps.md L13).
package unnamed;

public interface TaskListener {
}
