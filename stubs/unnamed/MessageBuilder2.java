// Stand-in for protobuf-lite GeneratedMessageLite.Builder (third shaded copy), ConfigMessage's builder.
package unnamed;

public final class MessageBuilder2 {
    public final MessageBase defaultInstance;

    public MessageBuilder2(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
