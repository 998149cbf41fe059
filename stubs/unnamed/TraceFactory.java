// Stand-in for an unidentified library trace factory held by MultiFetchTask.
package unnamed;

public interface TraceFactory {
}
