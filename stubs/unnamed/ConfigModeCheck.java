// Stand-in for the generated protobuf-lite enum verifier of ProtoConfig's mode field.
package unnamed;

public final class ConfigModeCheck {
    public static final Object check = new Object();
}
