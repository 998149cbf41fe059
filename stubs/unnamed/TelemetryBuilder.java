// Stand-in for the protobuf-lite Builder of TelemetryMessage.
package unnamed;

public final class TelemetryBuilder extends MessageBuilder {
    public TelemetryBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
