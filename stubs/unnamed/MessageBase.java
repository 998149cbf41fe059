// Stand-in for protobuf-lite GeneratedMessageLite (third shaded copy): base of ConfigMessage.
package unnamed;

public abstract class MessageBase {
    public static void registerDefaultInstance(Class cls, MessageBase instance) {
    }

    public abstract Object dispatch(int method);
}
