// Stand-in for an unidentified library fetch key.
package unnamed;

public class Key {
}
