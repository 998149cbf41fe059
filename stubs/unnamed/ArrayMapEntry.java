// Stand-in for protobuf-lite SmallSortedMap.Entry (ArrayMap copy).
package unnamed;

public final class ArrayMapEntry {
}
