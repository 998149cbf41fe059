// Stand-in for Guava ImmutableList.copyOf.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableSeq {
    public final List items;

    private ImmutableSeq(List items) {
        this.items = items;
    }

    public static ImmutableSeq copyOf(List items) {
        // Keeps null elements; Guava's copyOf throws.
        return new ImmutableSeq(Collections.unmodifiableList(new ArrayList(items)));
    }
}
