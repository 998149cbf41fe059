// Stand-in for a javax.inject.Provider of a task set.
package unnamed;

import java.util.Set;

public interface SetProvider {
    Set get();
}
