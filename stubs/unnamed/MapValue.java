// Stand-in for the ads SDK's map script value.
package unnamed;

import java.util.HashMap;

public class MapValue extends ScriptValue {
    public final HashMap<String, ScriptValue> values = new HashMap<>();

    public void put(String key, ScriptValue value) {
        values.put(key, value);
    }
}
