// Stand-in for the protobuf-lite Builder of LiteMessage.
package unnamed;

public final class Builder extends MessageBuilderBase {
    public Builder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
