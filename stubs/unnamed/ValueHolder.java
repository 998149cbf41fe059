// Stand-in for Guava MoreObjects.ToStringHelper.ValueHolder.
package unnamed;

public final class ValueHolder {
    public Object next;
    public Object value;

    public ValueHolder(int kind) {
    }
}
