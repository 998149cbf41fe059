// Stand-in for a generated protobuf-lite enum verifier constant.
package unnamed;

public final class ProtoDefaults {
    public static final Object DEFAULT_VALUE = new Object();
}
