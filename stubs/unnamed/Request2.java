// Stand-in for a generated protobuf-lite message nested in LiteMessage.
package unnamed;

public final class Request2 extends GeneratedMessageBase {
    private static final Request2 DEFAULT_INSTANCE = new Request2();

    public static Request2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
