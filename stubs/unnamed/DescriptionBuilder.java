// Stand-in for Guava MoreObjects.ToStringHelper (second copy).
package unnamed;

public final class DescriptionBuilder {
    public final String className;
    public final DescriptionEntry head = new DescriptionEntry(0);
    public Object tail = head;

    public DescriptionBuilder(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (DescriptionEntry e = (DescriptionEntry) head.next; e != null; e = (DescriptionEntry) e.next) {
            // Only values are printed; Guava prints name=value for named entries and can omit
            // nulls.
            out.append(separator).append(e.value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
