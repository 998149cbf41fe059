// Stand-in for an unidentified library empty result.
package unnamed;

public final class EmptyResult {
}
