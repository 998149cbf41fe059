// Stand-in for a generated protobuf-lite message held by SettingsMessage.
package unnamed;

public final class ResourceKind {
}
