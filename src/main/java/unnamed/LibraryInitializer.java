/*
 * Loading this class runs Bootstrap.init once, through its static initializer.
 */
package unnamed;

public final class LibraryInitializer implements Initializer {
    static {
        Bootstrap.init();
    }
}
