// Stand-in for the ads SDK's number script value.
package unnamed;

public class NumberValue extends ScriptValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
