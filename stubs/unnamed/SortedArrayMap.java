// Stand-in for protobuf-lite SmallSortedMap (third shaded copy) as walked by EntryIterator.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SortedArrayMap extends AbstractMap {
    public static int typeMarker;
    public Object[] entries = new Object[16];
    public int entryCount;
    public Map overflowEntries = new TreeMap();

    public final void ensureMutable() {
    }

    public final Object removeEntryAt(int index) {
        Object entry = entries[index];
        System.arraycopy(entries, index + 1, entries, index, --entryCount - index);
        return entry;
    }

    /**
     * Only overflow entries; protobuf's also covers array entries.
     */
    @Override
    public Set entrySet() {
        return overflowEntries.entrySet();
    }
}
