// Stand-in for an unidentified library fetch key (gaps.md L13).
package unnamed;

public class Key {
}
