// Stand-in for the unidentified base class of SerializableHolder.
package unnamed;

public abstract class HolderBase {
}
