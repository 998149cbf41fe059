/*
 * Process-wide singleton holding two mutable, unsynchronized raw lists.
 */
package unnamed;

import java.util.ArrayList;

public final class SharedLists {
    public static final SharedLists INSTANCE = new SharedLists();
    public final ArrayList primaryItems = new ArrayList();
    public final ArrayList secondaryItems = new ArrayList();
}
