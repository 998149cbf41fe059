// Stand-in for an unidentified library fetcher of futures; fetches nothing.
package unnamed;

public class Fetcher {
    public Deferred load(Key key, Scope scope, Object extra) {
        return null;
    }
}
