// Stand-in for com.google.android.exoplayer2.util.Util.binarySearchFloor(long[], long, boolean, boolean).
package unnamed;

import java.util.Arrays;

public final class BinarySearch {
    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        // An exact match is returned as found; ExoPlayer steps back to the first equal element.
        index = index < 0 ? -(index + 2) : index;
        return stayInBounds ? Math.max(0, index) : index;
    }
}
