// Stand-in for the protobuf-lite Builder of EventProto.
package unnamed;

public final class EventProtoBuilder extends MessageBuilder {
    public EventProtoBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
