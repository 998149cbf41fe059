// Stand-in for protobuf-lite GeneratedMessageLite (first shaded copy): base of LiteMessage, ConfigProto, ProtoConfig, ProtoMessage.
package unnamed;

public abstract class GeneratedMessageBase {
    /**
     * Stores nothing; GeneratedMessageLite keeps defaults in a per-class map.
     */
    public static void registerDefaultInstance(Class cls, GeneratedMessageBase instance) {
    }

    public static void registerDefault(Class cls, GeneratedMessageBase instance) {
    }

    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return null;
    }

    public Object dispatch(int method, GeneratedMessageBase arg) {
        return null;
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    public void markImmutable() {
    }

    public void writeTo(CodedWriter writer) {
    }
}
