// Stand-in for the ads SDK's string script value.
package unnamed;

public class StringValue extends ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
