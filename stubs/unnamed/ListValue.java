// Stand-in for the ads SDK's list script value.
package unnamed;

import java.util.ArrayList;

public class ListValue extends ScriptValue {
    public final ArrayList<ScriptValue> values = new ArrayList<>();

    public int length() {
        return values.size();
    }

    public void set(int index, ScriptValue value) {
        values.add(index, value);
    }
}
