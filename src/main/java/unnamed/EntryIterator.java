/*
 * Walks the entries of one of three array-plus-overflow maps: first the array slots by index, then
 * the overflow map's entry-set iterator, which is created only when first needed. hasNext, next
 * and remove each switch on the mode fixed by the constructor and share index, canRemove and the
 * delegate iterator. remove needs a preceding next, asks the map to be mutable, and for array
 * slots steps the index back so the following next reads the same slot again.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntryIterator implements Iterator {
    public final AbstractMap map;
    // 0: ArrayBackedMap, 1: ArrayMap, 2: SortedArrayMap
    public final int mode;

    /**
     * Set by next and cleared by remove, so each next allows at most one remove.
     */
    public boolean canRemove;
    /**
     * Position of the last returned array entry; it starts at -1 so the first next reads slot 0,
     * and it keeps growing past the array size while overflow entries are returned.
     */
    public int index;
    /**
     * Overflow entry-set iterator, shared by all modes and built lazily by overflowIterator or
     * entryIterator.
     */
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0 :
                var i1 = this.index + 1;
                // Peeks at index+1 without moving; the overflow iterator is created only when the
                // overflow map is non-empty.
                return i1 < ((ArrayBackedMap) this.map).entries.size() || !((ArrayBackedMap) this.map).overflowEntries.isEmpty() && this.overflowIterator().hasNext();
            case 1 :
                var i0 = this.index + 1;
                return i0 < ((ArrayMap) this.map).entryCount || !((ArrayMap) this.map).overflowEntries.isEmpty() && this.entryIterator().hasNext();
            default :
                var i2 = this.index + 1;
                return i2 < ((SortedArrayMap) this.map).entryCount || !((SortedArrayMap) this.map).overflowEntries.isEmpty() && this.entryIterator().hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0 :
                this.canRemove = true;
                ++this.index;
                // Example: with 2 array entries, the first two calls return slots 0 and 1, then
                // index 2 is past the array and the overflow iterator supplies the rest.
                return this.index < ((ArrayBackedMap) this.map).entries.size() ? (Map.Entry) ((ArrayBackedMap) this.map).entries.get(this.index) : (Map.Entry) this.overflowIterator().next();
            case 1 :
                this.canRemove = true;
                ++this.index;
                return this.index < ((ArrayMap) this.map).entryCount ? (ArrayMapEntry) ((ArrayMap) this.map).entries[this.index] : (Map.Entry) this.entryIterator().next();
            default :
                this.canRemove = true;
                ++this.index;
                return this.index < ((SortedArrayMap) this.map).entryCount ? (SortedArrayMapEntry) ((SortedArrayMap) this.map).entries[this.index] : (Map.Entry) this.entryIterator().next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0 :
                if (!this.canRemove) {
                    ErrorUtils.fail("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int unusedMarker = ArrayBackedMap.typeMarker;
                    ((ArrayBackedMap) this.map).ensureMutable();
                    // The removed slot's index is passed before the decrement, so the next call to
                    // next reads that same slot again.
                    if (this.index < ((ArrayBackedMap) this.map).entries.size()) {
                        ((ArrayBackedMap) this.map).removeEntryAt(this.index--);
                    } else {
                        this.overflowIterator().remove();
                    }
                }

                return;
            case 1 :
                if (!this.canRemove) {
                    ErrorUtils.fail("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    ((ArrayMap) this.map).ensureMutable();
                    if (this.index < ((ArrayMap) this.map).entryCount) {
                        // Same step as mode 0, written as decrement first and index+1 as the
                        // argument.
                        --this.index;
                        ((ArrayMap) this.map).removeEntryAt(this.index + 1);
                    } else {
                        this.entryIterator().remove();
                    }
                }

                return;
            default :
                if (!this.canRemove) {
                    ErrorUtils.fail("remove() was called before next()");
                } else {
                    this.canRemove = false;
                    int unusedMarker = SortedArrayMap.typeMarker;
                    ((SortedArrayMap) this.map).ensureMutable();
                    if (this.index < ((SortedArrayMap) this.map).entryCount) {
                        --this.index;
                        ((SortedArrayMap) this.map).removeEntryAt(this.index + 1);
                    } else {
                        this.entryIterator().remove();
                    }
                }

                return;
        }
    }

    /**
     * Called only from mode 0 branches, since it casts the map to ArrayBackedMap.
     */
    public Iterator overflowIterator() {
        if (this.delegate == null) {
            this.delegate = ((ArrayBackedMap) this.map).overflowEntries.entrySet().iterator();
        }

        return this.delegate;
    }

    /**
     * Handles modes 1 and 2; any mode other than 1 is treated as SortedArrayMap.
     */
    public Iterator entryIterator() {
        switch (this.mode) {
            case 1 :
                if (this.delegate == null) {
                    this.delegate = ((ArrayMap) this.map).overflowEntries.entrySet().iterator();
                }

                return this.delegate;
            default :
                if (this.delegate == null) {
                    this.delegate = ((SortedArrayMap) this.map).overflowEntries.entrySet().iterator();
                }

                return this.delegate;
        }
    }

    public EntryIterator(ArrayMap map) {
        this.mode = 1;
        Objects.requireNonNull(map);
        this.map = map;
        this.index = -1;
    }

    public EntryIterator(SortedArrayMap map) {
        this.mode = 2;
        Objects.requireNonNull(map);
        this.map = map;
        this.index = -1;
    }

    public EntryIterator(ArrayBackedMap map) {
        this.mode = 0;
        this.map = map;
        this.index = -1;
    }
}
