// Stand-in for an unidentified library session context (gaps.md L13).
package unnamed;

public class SessionContext {
}
