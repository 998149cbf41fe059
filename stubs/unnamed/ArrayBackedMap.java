// Stand-in for protobuf-lite SmallSortedMap (list-backed shaded copy) as walked by EntryIterator.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ArrayBackedMap extends AbstractMap {
    public static int typeMarker;
    public List entries = new ArrayList();
    public Map overflowEntries = new TreeMap();

    public final void ensureMutable() {
    }

    public final Object removeEntryAt(int index) {
        return entries.remove(index);
    }

    /**
     * Holds only overflow entries here; protobuf's also includes the list entries.
     */
    @Override
    public Set entrySet() {
        return overflowEntries.entrySet();
    }
}
