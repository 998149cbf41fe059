// Stand-in for an unidentified library connection failure.
package unnamed;

public final class ConnectionException extends Exception {
}
