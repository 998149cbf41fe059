// Stand-in for a generated protobuf-lite Internal.EnumVerifier used by ProtoMessage.
package unnamed;

public final class FieldVerifier {
    public static final FieldVerifier INSTANCE = new FieldVerifier();
}
