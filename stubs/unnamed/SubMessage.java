// Stand-in for a generated protobuf-lite message held by SettingsMessage2.
package unnamed;

public final class SubMessage {
}
