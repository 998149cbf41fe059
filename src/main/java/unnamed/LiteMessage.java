/*
 * A protobuf-lite style message holding a nested message, key bytes, value bytes and a type code;
 * each setter marks its field in bitField0_. dynamicMethod answers the base class's requests by
 * ordinal, returning initialization status, schema info, a new instance, a builder, the shared
 * default instance or a parser built on first use. The default instance is created and registered
 * when the class loads.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageBase {
    private static final LiteMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits: 1 is the nested message, 2 the key bytes, 4 the value bytes and 8 the type
     * code.
     */
    private int bitField0_;
    private ByteString keyBytes;
    private Request2 nestedMessage;
    private int typeCode;
    private ByteString valueBytes;

    public final ByteString getKeyBytes() {
        return this.keyBytes;
    }

    public final ByteString getValueBytes() {
        return this.valueBytes;
    }

    public final void setNestedMessage(Request2 request2) {
        this.nestedMessage = request2;
        this.bitField0_ |= 1;
    }

    public final void setKeyBytes(ByteString byteString) {
        // getClass() throws a NullPointerException on null before any bit or field changes;
        // setValueBytes guards the same way.
        byteString.getClass();
        this.bitField0_ |= 2;
        this.keyBytes = byteString;
    }

    public final void setValueBytes(ByteString byteString) {
        byteString.getClass();
        this.bitField0_ |= 4;
        this.valueBytes = byteString;
    }

    public final int getTypeCode() {
        // The stored code is converted by EnumMapper, and a result of 0 is reported as 1.
        int value = EnumMapper.toValue(this.typeCode);
        if (value == 0) {
            return 1;
        }
        return value;
    }

    public final void setTypeCode(int i) {
        // Stored one lower than given, so setTypeCode(3) keeps 2.
        this.typeCode = i - 1;
        this.bitField0_ |= 8;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        switch (StringUtils.methodOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ProtoDefaults.DEFAULT_VALUE});
            case 3:
                return new LiteMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER means concurrent first calls still
                // create at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        LiteMessage message = new LiteMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(LiteMessage.class, message);
    }

    public LiteMessage() {
        // Both byte fields start as the shared empty ByteString; the setters reject null, so these
        // fields are never null.
        ByteString byteString = ByteString.EMPTY;
        this.keyBytes = byteString;
        this.valueBytes = byteString;
    }

    public final Request2 getNestedMessage() {
        Request2 request2 = this.nestedMessage;
        // An unset nested message reads as the default instance rather than null.
        if (request2 == null) {
            return Request2.getDefaultInstance();
        }
        return request2;
    }
}
