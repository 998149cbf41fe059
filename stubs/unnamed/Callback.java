// Stand-in for an unidentified library callback interface.
package unnamed;

public interface Callback {
    Object createEmptyList();
}
