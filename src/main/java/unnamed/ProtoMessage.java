/*
 * Message type with one shared default instance, registered with the base class when the class
 * loads. Its dispatch method maps a numbered request to an ordinal and returns a flag byte, a
 * message-info object, a new empty message, a builder, the default instance, or a lazily made
 * parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private static volatile Parser PARSER;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Ordinals 1 and any value above 6 reach the default branch.
        int ordinal = StringUtils.methodOrdinal(method);
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // Field descriptors are built on each call, interleaving strings with the shared
                // verifier.
                Object[] objects = new Object[]{"", "", FieldVerifier.INSTANCE, "", FieldVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class: the volatile field is read once outside the
                // lock, and the parser is created at most once even under concurrent calls.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException for unsupported ordinals.
                throw null;
        }
    }
}
