// Stand-in for protobuf-lite SmallSortedMap.Entry (SortedArrayMap copy).
package unnamed;

public final class SortedArrayMapEntry {
}
