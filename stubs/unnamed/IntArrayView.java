// Stand-in for Guava's Ints.IntArrayAsList.
package unnamed;

import java.util.AbstractList;

public class IntArrayView extends AbstractList<Integer> {
    public final int start;
    public final int end;
    public final int[] array;

    public IntArrayView(int start, int end, int[] array) {
        this.start = start;
        this.end = end;
        this.array = array;
    }

    @Override
    public Integer get(int index) {
        // Unchecked index, unlike Guava, which checks against size.
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}
