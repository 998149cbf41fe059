// Stand-in for Google Mobile Ads SDK internal click-signal exception.
package unnamed;

public final class SignalException extends Exception {
}
