/*
 * Serializable marker subclass that adds no members to its base.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder extends HolderBase implements Serializable {
}
