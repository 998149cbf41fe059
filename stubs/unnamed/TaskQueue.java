// Stand-in for an unidentified library task queue (gaps.md L13); runs nothing.
package unnamed;

public class TaskQueue {
    public void enqueue(Runnable task) {
    }
}
