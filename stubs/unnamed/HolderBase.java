// Stand-in for the unidentified base class of SerializableHolder (gaps.md L13).
package unnamed;

public abstract class HolderBase {
}
