// Stand-in for GMS ApiKey.
package unnamed;

public final class ApiKey {
}
