// Stand-in for the androidx startup code LibraryInitializer triggers.
package unnamed;

public final class Bootstrap {
    public static void init() {
    }
}
