// Stand-in for GMS GooglePlayServicesNotAvailableException.
package unnamed;

public final class ServicesUnavailableException extends Exception {
}
