// Stand-in for an unidentified library fetch settings: key, scope and executor.
package unnamed;

import java.util.concurrent.Executor;

public class Settings {
    public Key key;
    public Scope scope;
    public Executor executor;
}
