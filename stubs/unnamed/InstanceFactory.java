// Stand-in for the protobuf-lite Builder of SettingsMessage and SettingsMessage2.
package unnamed;

public final class InstanceFactory extends MessageBuilder {
    public InstanceFactory(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
