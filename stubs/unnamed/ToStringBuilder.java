// Stand-in for Guava MoreObjects.ToStringHelper.
package unnamed;

public final class ToStringBuilder {
    public final String className;
    public final ValueHolder head = new ValueHolder(0);
    public Object tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder h = (ValueHolder) head.next; h != null; h = (ValueHolder) h.next) {
            // Appends values only; Guava also writes name= before named entries.
            out.append(separator).append(h.value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
