// Stand-in for an unidentified library fetch scope.
package unnamed;

public class Scope {
}
