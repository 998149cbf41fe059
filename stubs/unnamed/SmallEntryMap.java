// Stand-in for protobuf-lite SmallSortedMap as used by FieldSet (first shaded copy).
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SmallEntryMap {
    public final Entry[] entries = new Entry[16];
    public int entryCount;
    public boolean immutable;
    public Map overflowMap = new TreeMap();
    public Map descendingOverflowMap = new TreeMap();

    /**
     * Past entryCount this gives null, where protobuf's entry list throws.
     */
    public final Entry getEntryAt(int index) {
        return entries[index];
    }

    public final Set overflowEntries() {
        return overflowMap.isEmpty() ? Collections.emptySet() : overflowMap.entrySet();
    }

    public static final class Entry {
        public Object key;
        public Object value;
    }
}
