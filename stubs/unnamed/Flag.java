// Stand-in for Google Mobile Ads SDK internal flag key.
package unnamed;

public class Flag {
    public Object get() {
        return null;
    }

    public Object value() {
        return null;
    }
}
