// Stand-in for the ads SDK's script (JS bridge) value base with its shared constants.
package unnamed;

public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue();
    public static final ScriptValue NULL_VALUE = new ScriptValue();
    public static final ScriptValue MISSING_STRING = new ScriptValue();
}
