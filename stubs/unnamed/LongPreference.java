// Stand-in for GMS app-measurement long preference (kept in memory).
package unnamed;

public final class LongPreference {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
