// Stand-in for an unidentified library task queue; runs nothing.
package unnamed;

public class TaskQueue {
    public void enqueue(Runnable task) {
    }
}
