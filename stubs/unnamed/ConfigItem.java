// Stand-in for a generated protobuf-lite message repeated in ConfigProto.
package unnamed;

public final class ConfigItem extends GeneratedMessageBase {
}
