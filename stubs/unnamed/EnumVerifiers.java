// Stand-in for the generated protobuf-lite enum verifiers of SettingsMessage.
package unnamed;

public final class EnumVerifiers {
    public static final Object RESOURCE_TYPE = new Object();
}
