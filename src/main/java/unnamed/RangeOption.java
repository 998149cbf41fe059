package unnamed;

/** One radar range step: the range in meters and the label shown for it. */
public final class RangeOption {
    public final int value;
    public final String label;

    public RangeOption(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
