// Stand-in for the ads SDK's script entity protobuf message.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Getters return fixed empty-message defaults, unlike a real message.
 */
public class Entity {
    public int getTypeNumber() {
        return 0;
    }

    public List getItems() {
        return Collections.EMPTY_LIST;
    }

    public String getName() {
        return "";
    }

    public boolean hasBoolean() {
        return false;
    }

    public boolean getBoolean() {
        return false;
    }

    public boolean hasNumber() {
        return false;
    }

    public double getNumber() {
        return 0;
    }

    public boolean hasString() {
        return false;
    }

    public String getString() {
        return "";
    }
}
