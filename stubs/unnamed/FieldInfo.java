// Stand-in for a generated protobuf-lite enum verifier used by ConfigMessage.
package unnamed;

public final class FieldInfo {
    public static final FieldInfo INSTANCE = new FieldInfo();
}
