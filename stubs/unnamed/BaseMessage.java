// Stand-in for protobuf-lite GeneratedMessageLite (second shaded copy): base of EventProto, SettingsMessage(2), TelemetryMessage.
package unnamed;

public abstract class BaseMessage {
    public static void registerDefaultInstance(Class cls, BaseMessage instance) {
    }

    public Object dynamicMethod(int method) {
        return null;
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    public boolean isMutable() {
        return false;
    }

    public void makeImmutable() {
    }
}
