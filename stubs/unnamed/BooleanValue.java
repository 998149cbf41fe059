// Stand-in for the ads SDK's boolean script value.
package unnamed;

public class BooleanValue extends ScriptValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
