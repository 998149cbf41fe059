// Stand-in for the protobuf-lite Builder of ConfigProto and ProtoConfig.
package unnamed;

public final class MessageFactory extends MessageBuilderBase {
    public MessageFactory(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
