// Stand-in for an unidentified library trace factory held by MultiFetchTask (gaps.md L13).
package unnamed;

public interface TraceFactory {
}
