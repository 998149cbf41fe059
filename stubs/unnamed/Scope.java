// Stand-in for an unidentified library fetch scope (gaps.md L13).
package unnamed;

public class Scope {
}
