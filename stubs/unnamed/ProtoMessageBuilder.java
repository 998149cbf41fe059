// Stand-in for the protobuf-lite Builder of ProtoMessage.
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilderBase {
    public ProtoMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
