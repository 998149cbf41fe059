// Stand-in for a reference saved across a suspension point by CoroutineContinuation.
package unnamed;

public interface SourceRef {
}
