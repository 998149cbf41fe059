// Stand-in for a generated protobuf-lite message repeated in ProtoConfig.
package unnamed;

public final class ConfigEntry extends GeneratedMessageBase {
}
