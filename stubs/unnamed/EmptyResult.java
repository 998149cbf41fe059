// Stand-in for an unidentified library empty result (gaps.md L13).
package unnamed;

public final class EmptyResult {
}
