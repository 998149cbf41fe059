// Stand-in for an unidentified library connectivity-gated task runner; connects nothing.
package unnamed;

public class RetryContext {
    public Object taskQueue;
    public Object pending;
    public Object context;
    public Object callback;

    public void connect(TaskListener listener, int attempt) throws ConnectionException {
    }
}
