// Stand-in for the ads SDK's call (name + arguments) script value.
package unnamed;

import java.util.List;

public class CallValue extends ScriptValue {
    public final String name;
    public final List arguments;

    public CallValue(String name, List arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
