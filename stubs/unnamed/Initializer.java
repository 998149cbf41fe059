// Stand-in for androidx.startup.Initializer.
package unnamed;

public interface Initializer {
}
