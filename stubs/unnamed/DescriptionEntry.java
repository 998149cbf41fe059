// Stand-in for Guava MoreObjects.ToStringHelper.ValueHolder (second copy).
package unnamed;

public final class DescriptionEntry {
    public Object next;
    public Object value;

    public DescriptionEntry(int kind) {
    }
}
