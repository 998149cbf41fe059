/*
 * Maps a class to its MessageInfo provider, with a presence check.
 */
package unnamed;

public interface ClassRegistry {
    MessageInfo getProvider(Class<?> cls);

    boolean hasProvider(Class<?> cls);
}
