// Stand-in for an unidentified library connection failure (gaps.md L13).
package unnamed;

public final class ConnectionException extends Exception {
}
