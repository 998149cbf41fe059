// Stand-in for an unidentified library task listener.
package unnamed;

public interface TaskListener {
}
