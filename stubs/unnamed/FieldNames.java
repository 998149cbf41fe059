package unnamed;

/**
 * Stand-in for the consent SDK's consent-info update listener (kind 26) that ScanListAct hands to
 * the LoadTask; the stand-in request never calls it.
 */
public class FieldNames {
    public final int kind;

    public FieldNames(int kind) {
        this.kind = kind;
    }
}
