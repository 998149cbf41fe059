// Stand-in for protobuf-lite GeneratedMessageLite.Builder (first shaded copy).
package unnamed;

public abstract class MessageBuilderBase {
    public final GeneratedMessageBase defaultInstance;

    public MessageBuilderBase(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
