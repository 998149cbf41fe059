// Stand-in for com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar (lazily created singleton).
package unnamed;

public final class DependencyCache {
    public static volatile DependencyCache instance;
    public final int kind;

    public DependencyCache(int kind) {
        this.kind = kind;
    }
}
