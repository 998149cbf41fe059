// Stand-in for UMP consent key-value store.
package unnamed;

public class KeyValueStore {
}
