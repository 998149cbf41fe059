// Stand-in for GMS Tasks continueWith completion.
package unnamed;

public class ContinuationTask {
    public final Output result = new Output();
    public Continuation continuation;

    public interface Continuation {
        Object then(Output task) throws Exception;
    }
}
