package unnamed;

/**
 * Stand-in for the consent SDK's consent-info update listener (kind 26) that ScanListAct hands to
 * the LoadTask; the stand-in request never calls it.
 */
public class FieldNames {
    public static final FieldNames VERIFIER = new FieldNames(0); // SettingsMessage2's protobuf enum verifier
    public final int kind;

    public FieldNames(int kind) {
        this.kind = kind;
    }
}
